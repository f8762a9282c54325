/*
 * Reply to creating a specimen: a success flag, the Specimen when one is returned, and a message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpecimenCreateResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: Specimen?,
    @SerializedName("message") val message: String?
)

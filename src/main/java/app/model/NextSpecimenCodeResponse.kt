/*
 * Reply wrapper pairing a success flag with optional NextSpecimenCodeData and an optional message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NextSpecimenCodeResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: NextSpecimenCodeData?,
    @SerializedName("message") val message: String?
)

/*
 * Reply wrapper for a specimen list; message defaults to null when a Kotlin call leaves it out.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpecimenListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: SpecimenListData?,
    @SerializedName("message") val message: String? = null
)

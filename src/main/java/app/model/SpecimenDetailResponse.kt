/*
 * Specimen detail reply; it matches the create reply but adds an optional "access_level" string
 * that defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpecimenDetailResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: Specimen?,
    @SerializedName("message") val message: String?,
    @SerializedName("access_level") val accessLevel: String? = null
)

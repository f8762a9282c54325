package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * data is nullable; message alone has a Kotlin default of null.
 */
data class SpecimenListResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: SpecimenListData?,
    @JsonName("message") val message: String? = null
)

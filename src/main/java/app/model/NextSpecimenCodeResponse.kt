package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * data is nullable, and message has no default, so it must be given even when null.
 */
data class NextSpecimenCodeResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: NextSpecimenCodeData?,
    @JsonName("message") val message: String?
)

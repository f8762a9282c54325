package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * data may be null, so check it regardless of the success flag.
 */
data class TeamsResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: TeamsData?,
    @JsonName("message") val message: String? = null
)

package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A success flag, an optional message and a nullable WantedItem payload.
 */
data class WantedItemDetailResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("message") val message: String?,
    @JsonName("data") val data: WantedItem?
)

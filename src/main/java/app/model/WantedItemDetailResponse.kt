/*
 * Reply wrapper whose optional data field holds a single WantedItem next to success and message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WantedItemDetailResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: WantedItem?
)

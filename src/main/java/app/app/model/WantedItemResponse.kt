/*
 * Response envelope with a success flag, an optional message and an optional wanted-item payload.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WantedItemResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: WantedItemData?
) {
    /**
     * Returns data as is.
     */
    val dataValue: WantedItemData? get() = data
}

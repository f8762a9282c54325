package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only data is nullable besides message; success has no default and must always be supplied.
 */
data class WantedItemResponse(
    @JsonName("success")
    val success: Boolean,
    @JsonName("message")
    val message: String?,
    @JsonName("data")
    val data: WantedItemData?
) {
    val dataValue: WantedItemData? get() = data
}

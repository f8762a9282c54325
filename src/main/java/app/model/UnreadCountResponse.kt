package app.model

import com.google.gson.annotations.SerializedName

/**
 * The types allow data to be null regardless of success, so check it before reading.
 */
data class UnreadCountResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: UnreadCountData?
)

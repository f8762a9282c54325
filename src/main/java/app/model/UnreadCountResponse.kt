package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The types allow data to be null regardless of success, so check it before reading.
 */
data class UnreadCountResponse(
    @b_2("success") val success: Boolean,
    @b_2("data") val data: UnreadCountData?
)

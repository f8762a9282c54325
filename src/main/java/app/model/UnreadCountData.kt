package app.model

import com.google.gson.annotations.SerializedName

/**
 * unreadCount is nullable, so a missing count must be handled rather than assumed zero.
 */
data class UnreadCountData(
    @SerializedName("unread_count") val unreadCount: Int?
)

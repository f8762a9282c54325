package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * unreadCount is nullable, so a missing count must be handled rather than assumed zero.
 */
data class UnreadCountData(
    @b_2("unread_count") val unreadCount: Int?
)

package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable with no default, so each must be passed explicitly and callers must
 * handle null.
 */
data class NotificationData(
    @JsonName("items")
    val items: List<NotificationItem>?,
    @JsonName("total")
    val total: Int?,
    @JsonName("unread_count")
    val unreadCount: Int?,
    @JsonName("pagination")
    val pagination: Pagination?
)

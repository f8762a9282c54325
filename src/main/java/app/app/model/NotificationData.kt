/*
 * Wraps a page of notifications with a total, an unread count and pagination details, and any of
 * these fields may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("items")
    val items: List<NotificationItem>?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("unread_count")
    val unreadCount: Int?,
    @SerializedName("pagination")
    val pagination: Pagination?
)

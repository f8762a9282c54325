/*
 * Describes one notification, with its read state, creation time and an optional link to a related
 * record by id and type.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads type from either "notification_type" or "type".
 */
data class NotificationItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("notification_type", alternate = ["type"])
    val type: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("is_read")
    val isRead: Boolean = false,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("related_id")
    val relatedId: Int? = null,
    @SerializedName("related_type")
    val relatedType: String? = null
)

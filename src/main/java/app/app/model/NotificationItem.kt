package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Besides "notification_type", the annotation also lists "type" as an alternate for the type
 * field. The id defaults to 0, and the related fields default to null.
 */
data class NotificationItem(
    @JsonName("id")
    val id: Int = 0,
    @JsonName("notification_type", alternate = ["type"])
    val type: String = "",
    @JsonName("title")
    val title: String = "",
    @JsonName("content")
    val content: String? = null,
    @JsonName("is_read")
    val isRead: Boolean = false,
    @JsonName("created_at")
    val createdAt: String? = null,
    @JsonName("related_id")
    val relatedId: Int? = null,
    @JsonName("related_type")
    val relatedType: String? = null
)

package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 消息通知响应
 */
data class NotificationResponse(
    @JsonName("success")
    val success: Boolean,
    @JsonName("data")
    val data: NotificationData?,
    @JsonName("message")
    val message: String? = null
)

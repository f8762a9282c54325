package app.model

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

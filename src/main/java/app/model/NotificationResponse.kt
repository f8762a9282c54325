package app.model

import com.google.gson.annotations.SerializedName

/**
 * 消息通知响应
 */
data class NotificationResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: NotificationData?,
    @SerializedName("message")
    val message: String? = null
)

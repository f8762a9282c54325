package app.model

import com.google.gson.annotations.SerializedName

// 应用公告响应
data class AppAnnouncementsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: AppAnnouncementsData?
)

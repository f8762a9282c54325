package app.model

import com.google.gson.annotations.SerializedName as b_2

// 应用公告响应
data class AppAnnouncementsResponse(
    @b_2("success") val success: Boolean,
    @b_2("message") val message: String? = null,
    @b_2("data") val data: AppAnnouncementsData?
)

package app.model

import com.google.gson.annotations.SerializedName

/**
 * 公告数据
 */
data class AppAnnouncementsData(
    @SerializedName("announcements") val announcements: List<String>?,
    @SerializedName("max_count") val maxCount: Int? = null
)

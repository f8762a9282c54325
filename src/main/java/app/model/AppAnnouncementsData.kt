package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 公告数据
 */
data class AppAnnouncementsData(
    @JsonName("announcements") val announcements: List<String>?,
    @JsonName("max_count") val maxCount: Int? = null
)

package app.model

import app.json.JsonName

/**
 * 公告数据
 */
data class AppAnnouncementsData(
    @JsonName("announcements") val announcements: List<String>?,
    @JsonName("max_count") val maxCount: Int? = null
)

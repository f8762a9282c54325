package app.model

// 团队统计
data class TeamStats(
    val total: Int = 0,
    val identified: Int = 0,
    val unidentified: Int = 0,
    val failed: Int = 0
)

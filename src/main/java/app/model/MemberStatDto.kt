package app.model

import app.json.JsonName

// 成员统计 DTO
data class MemberStatDto(
    @JsonName("userId") val userId: Int = 0,
    @JsonName("name") val name: String = "",
    @JsonName("avatar") val avatar: String = "",
    @JsonName("count") val count: Int = 0
)

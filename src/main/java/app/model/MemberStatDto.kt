package app.model

import com.google.gson.annotations.SerializedName as JsonName

// 成员统计 DTO
data class MemberStatDto(
    @JsonName("userId") val userId: Int = 0,
    @JsonName("name") val name: String = "",
    @JsonName("avatar") val avatar: String = "",
    @JsonName("count") val count: Int = 0
)

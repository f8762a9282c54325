package app.model

import com.google.gson.annotations.SerializedName

// 成员统计 DTO
data class MemberStatDto(
    @SerializedName("userId") val userId: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("count") val count: Int = 0
)

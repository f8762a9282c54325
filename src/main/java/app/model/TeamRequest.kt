package app.model

import com.google.gson.annotations.SerializedName

// 요청
data class TeamRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String
)

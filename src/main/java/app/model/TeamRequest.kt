package app.model

import com.google.gson.annotations.SerializedName as JsonName

// 요청
data class TeamRequest(
    @JsonName("name")
    val name: String,
    @JsonName("description")
    val description: String
)

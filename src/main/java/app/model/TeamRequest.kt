package app.model

import json.JsonName

// 요청
data class TeamRequest(
    @JsonName("name")
    val name: String,
    @JsonName("description")
    val description: String
)

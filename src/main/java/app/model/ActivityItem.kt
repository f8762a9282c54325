package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field has a default: empty strings for text, null for user and time.
 */
data class ActivityItem(
    @JsonName("type") val type: String = "",
    @JsonName("title") val title: String = "",
    @JsonName("description") val description: String = "",
    @JsonName("user") val user: String? = null,
    @JsonName("time") val time: String? = null
)

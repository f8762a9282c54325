package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Absent fields default to an empty name and zero count.
 */
data class NameCountItem(
    @JsonName("name") val name: String = "",
    @JsonName("count") val count: Int = 0
)

package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Defaults give an empty month and zero count when fields are absent.
 */
data class MonthData(
    @JsonName("month") val month: String = "",
    @JsonName("count") val count: Int = 0
)

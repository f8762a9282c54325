/*
 * Pairs a month label with a count, defaulting to an empty label and zero.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MonthData(
    @SerializedName("month") val month: String = "",
    @SerializedName("count") val count: Int = 0
)

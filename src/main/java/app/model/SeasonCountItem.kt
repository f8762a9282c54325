/*
 * Pairs a season label with its count, defaulting to empty and zero.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SeasonCountItem(
    @SerializedName("season") val season: String = "",
    @SerializedName("count") val count: Int = 0
)

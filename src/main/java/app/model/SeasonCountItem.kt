package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields have defaults, so omitting them gives an empty season with count 0.
 */
data class SeasonCountItem(
    @JsonName("season") val season: String = "",
    @JsonName("count") val count: Int = 0
)

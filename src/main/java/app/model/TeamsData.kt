package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields may be null, so neither items nor pagination is guaranteed.
 */
data class TeamsData(
    @JsonName("items") val items: List<Team>?,
    @JsonName("pagination") val pagination: Pagination?
)

package app.model

import app.json.JsonName

/**
 * Both fields may be null, so neither items nor pagination is guaranteed.
 */
data class TeamsData(
    @JsonName("items") val items: List<Team>?,
    @JsonName("pagination") val pagination: Pagination?
)

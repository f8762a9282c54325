/*
 * One page of teams: a nullable item list plus nullable pagination, with Gson keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TeamsData(
    @SerializedName("items") val items: List<Team>?,
    @SerializedName("pagination") val pagination: Pagination?
)

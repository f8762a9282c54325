/*
 * Counts specimens in total and by state (public, sequenced, identified, unidentified and failed),
 * and each count defaults to zero when its key is missing.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpecimenStatsOverview(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("public")
    val publicCount: Int = 0,
    @SerializedName("sequenced")
    val sequenced: Int = 0,
    @SerializedName("identified")
    val identified: Int = 0,
    @SerializedName("unidentified")
    val unidentified: Int = 0,
    @SerializedName("failed")
    val failed: Int = 0
)

package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every count defaults to 0, so an instance built without a field reports zero rather than null.
 */
data class SpecimenStatsOverview(
    @JsonName("total")
    val total: Int = 0,
    @JsonName("public")
    val publicCount: Int = 0,
    @JsonName("sequenced")
    val sequenced: Int = 0,
    @JsonName("identified")
    val identified: Int = 0,
    @JsonName("unidentified")
    val unidentified: Int = 0,
    @JsonName("failed")
    val failed: Int = 0
)

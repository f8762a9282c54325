package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * page and pages default to 1, so an empty list still reports one page.
 */
data class FungusCorrectionsData(
    @JsonName("items") val items: List<FungusCorrection> = emptyList(),
    @JsonName("total") val total: Int = 0,
    @JsonName("page") val page: Int = 1,
    @JsonName("pages") val pages: Int = 1
)

/*
 * Carries one page of correction records together with the total count, the current page and the
 * page count.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FungusCorrectionsData(
    @SerializedName("items") val items: List<FungusCorrection> = emptyList(),
    @SerializedName("total") val total: Int = 0,
    @SerializedName("page") val page: Int = 1,
    @SerializedName("pages") val pages: Int = 1
)

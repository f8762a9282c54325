/*
 * Wraps one page of SpecimenHistory items with the total, pages and page counters, and each of
 * these stays null when the JSON omits it.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpecimenHistoryData(
    @SerializedName("items")
    val items: List<SpecimenHistory>? = null,

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("pages")
    val pages: Int? = null,

    @SerializedName("page")
    val page: Int? = null
)

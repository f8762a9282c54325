package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * With no arguments, format defaults to csv and status to active.
 */
data class TradeExportRequest(
    @b_2("format") val format: String = "csv",
    @b_2("species") val species: String = "",
    @b_2("province") val province: String = "",
    @b_2("product_type") val productType: String = "",
    @b_2("status") val status: String = "active",
)

/*
 * Options for a trade export request: format defaults to csv, status to active, and the species,
 * province and product type filters to empty strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TradeExportRequest(
    @SerializedName("format") val format: String = "csv",
    @SerializedName("species") val species: String = "",
    @SerializedName("province") val province: String = "",
    @SerializedName("product_type") val productType: String = "",
    @SerializedName("status") val status: String = "active",
)

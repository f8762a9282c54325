package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only specimen_id and price have no defaults; price is a String, and quantity defaults to 1.
 */
data class TradeItemRequest(
    @JsonName("specimen_id") val specimenId: Int,
    @JsonName("price") val price: String,
    @JsonName("quantity") val quantity: Int = 1,
    @JsonName("product_type") val productType: String = "标本",
    @JsonName("product_subtype") val productSubtype: String? = null,
    @JsonName("province") val province: String? = null,
    @JsonName("description") val description: String? = null
)

/*
 * Request body that lists a specimen for trade; Gson writes the camelCase fields under snake_case
 * keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Unless set, quantity is 1 and the product type is 标本; price travels as text.
 */
data class TradeItemRequest(
    @SerializedName("specimen_id") val specimenId: Int,
    @SerializedName("price") val price: String,
    @SerializedName("quantity") val quantity: Int = 1,
    @SerializedName("product_type") val productType: String = "标本",
    @SerializedName("product_subtype") val productSubtype: String? = null,
    @SerializedName("province") val province: String? = null,
    @SerializedName("description") val description: String? = null
)

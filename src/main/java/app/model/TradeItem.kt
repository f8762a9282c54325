/*
 * Represents a trade listing parsed from JSON, with computed accessors that turn the string price
 * into a number and expose some fields under second names.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TradeItem(
    @SerializedName("id") val id: Int,
    @SerializedName("specimen") val specimen: TradeSpecimen?,
    @SerializedName("seller") val seller: TradeSeller?,
    @SerializedName("price") val priceAmount: String? = null,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("product_type") val productType: String?,
    @SerializedName("product_subtype") val productSubtype: String?,
    @SerializedName("sale_method") val saleMethod: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("display_code") val displayCode: String? = null,
) {
    /**
     * A null or unparsable price such as "abc" gives 0.0, while "12.50" gives 12.5.
     */
    val priceAsDouble: Double
        get() = priceAmount?.toDoubleOrNull() ?: 0.0
    val idValue: Int get() = id

    /** The species the listing sells, as the edit form names it above its fields. */
    val summary: String? get() = specimen?.chineseName ?: specimen?.latinName
    /**
     * Reads priceAsDouble, so both names always give the same number.
     */
    val price: Double get() = priceAsDouble
    /**
     * Return the raw nullable fields unchanged, under other names.
     */
    val priceAmountValue: String? get() = priceAmount
    val productTypeValue: String? get() = productType
}

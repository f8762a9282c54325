package app.model

import com.google.gson.annotations.SerializedName as b_2

data class TradeItem(
    @b_2("id") val id: Int,
    @b_2("specimen") val specimen: TradeSpecimen?,
    @b_2("seller") val seller: TradeSeller?,
    @b_2("price") val priceAmount: String? = null,
    @b_2("quantity") val quantity: Int?,
    @b_2("product_type") val productType: String?,
    @b_2("product_subtype") val productSubtype: String?,
    @b_2("sale_method") val saleMethod: String?,
    @b_2("province") val province: String?,
    @b_2("description") val description: String?,
    @b_2("status") val status: String?,
    @b_2("created_at") val createdAt: String?,
    @b_2("display_code") val displayCode: String? = null,
) {
    /**
     * A null price, or text that doesn't parse as a number such as "12,5", yields 0.0, so zero
     * here need not mean free.
     */
    val priceAsDouble: Double
        get() = priceAmount?.toDoubleOrNull() ?: 0.0
    val idValue: Int get() = id

    /** The species the listing sells, as the edit form names it above its fields. */
    val summary: String? get() = specimen?.chineseName ?: specimen?.latinName
    val price: Double get() = priceAsDouble
    val priceAmountValue: String? get() = priceAmount
    val productTypeValue: String? get() = productType
}

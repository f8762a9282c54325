package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only tradeItemId and expectedAmount must be given; the amount travels as a string, and address
 * fields default to null.
 */
data class CreateTransactionRequest(
    @JsonName("trade_item_id") val tradeItemId: Int,
    @JsonName("address_id") val addressId: Int? = null,
    @JsonName("receiver_name") val receiverName: String? = null,
    @JsonName("receiver_phone") val receiverPhone: String? = null,
    @JsonName("receiver_province") val receiverProvince: String? = null,
    @JsonName("receiver_city") val receiverCity: String? = null,
    @JsonName("receiver_district") val receiverDistrict: String? = null,
    @JsonName("receiver_address") val receiverAddress: String? = null,
    @JsonName("expected_amount") val expectedAmount: String
)

/*
 * Request body for creating a transaction on a trade item; Gson writes each field under the
 * snake_case key named in its SerializedName annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only tradeItemId and expectedAmount must be given; the address id and every receiver field
 * default to null, and expectedAmount travels as text rather than a number.
 */
data class CreateTransactionRequest(
    @SerializedName("trade_item_id") val tradeItemId: Int,
    @SerializedName("address_id") val addressId: Int? = null,
    @SerializedName("receiver_name") val receiverName: String? = null,
    @SerializedName("receiver_phone") val receiverPhone: String? = null,
    @SerializedName("receiver_province") val receiverProvince: String? = null,
    @SerializedName("receiver_city") val receiverCity: String? = null,
    @SerializedName("receiver_district") val receiverDistrict: String? = null,
    @SerializedName("receiver_address") val receiverAddress: String? = null,
    @SerializedName("expected_amount") val expectedAmount: String
)

package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only expectedTotal has no default, so every request must supply it; it is text, not a number.
 */
data class CartCheckoutRequest(
    @SerializedName("cart_ids") val cartIds: List<Int>? = null,
    @SerializedName("all") val all: Boolean = false,
    @SerializedName("receiver_name") val receiverName: String? = null,
    @SerializedName("receiver_phone") val receiverPhone: String? = null,
    @SerializedName("receiver_province") val receiverProvince: String? = null,
    @SerializedName("receiver_city") val receiverCity: String? = null,
    @SerializedName("receiver_district") val receiverDistrict: String? = null,
    @SerializedName("receiver_address") val receiverAddress: String? = null,
    @SerializedName("expected_total") val expectedTotal: String
)

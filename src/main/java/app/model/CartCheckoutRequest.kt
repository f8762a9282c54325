package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only expectedTotal has no default, so every request must supply it; it is text, not a number.
 */
data class CartCheckoutRequest(
    @b_2("cart_ids") val cartIds: List<Int>? = null,
    @b_2("all") val all: Boolean = false,
    @b_2("receiver_name") val receiverName: String? = null,
    @b_2("receiver_phone") val receiverPhone: String? = null,
    @b_2("receiver_province") val receiverProvince: String? = null,
    @b_2("receiver_city") val receiverCity: String? = null,
    @b_2("receiver_district") val receiverDistrict: String? = null,
    @b_2("receiver_address") val receiverAddress: String? = null,
    @b_2("expected_total") val expectedTotal: String
)

package app.model

import com.google.gson.annotations.SerializedName as b_2

/** 收货地址请求：必填收货人、手机号、省、市、详细地址；label 默认「家」。 */
data class ShippingAddressRequest(
    @b_2("label") val label: String = "家",
    @b_2("receiver_name") val receiverName: String,
    @b_2("receiver_phone") val receiverPhone: String,
    @b_2("province") val province: String,
    @b_2("city") val city: String,
    @b_2("district") val district: String? = null,
    @b_2("detail") val detail: String,
    @b_2("is_default") val isDefault: Boolean = false
)

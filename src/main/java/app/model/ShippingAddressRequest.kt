package app.model

import com.google.gson.annotations.SerializedName

/** 收货地址请求：必填收货人、手机号、省、市、详细地址；label 默认「家」。 */
data class ShippingAddressRequest(
    @SerializedName("label") val label: String = "家",
    @SerializedName("receiver_name") val receiverName: String,
    @SerializedName("receiver_phone") val receiverPhone: String,
    @SerializedName("province") val province: String,
    @SerializedName("city") val city: String,
    @SerializedName("district") val district: String? = null,
    @SerializedName("detail") val detail: String,
    @SerializedName("is_default") val isDefault: Boolean = false
)

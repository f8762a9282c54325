package app.model

import com.google.gson.annotations.SerializedName

/** 寄件人、货物与支付方式等意向数据 */
data class ShippingIntent(
    @SerializedName("sender_name") val senderName: String? = null,
    @SerializedName("sender_phone") val senderPhone: String? = null,
    @SerializedName("sender_province") val senderProvince: String? = null,
    @SerializedName("sender_city") val senderCity: String? = null,
    @SerializedName("sender_district") val senderDistrict: String? = null,
    @SerializedName("sender_address") val senderAddress: String? = null,
    @SerializedName("cargo_name") val cargoName: String? = null,
    @SerializedName("cargo_weight") val cargoWeight: String? = null,
    @SerializedName("pay_method") val payMethod: String? = null
)

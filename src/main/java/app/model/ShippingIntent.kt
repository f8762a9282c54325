package app.model

import com.google.gson.annotations.SerializedName as b_2

/** 寄件人、货物与支付方式等意向数据 */
data class ShippingIntent(
    @b_2("sender_name") val senderName: String? = null,
    @b_2("sender_phone") val senderPhone: String? = null,
    @b_2("sender_province") val senderProvince: String? = null,
    @b_2("sender_city") val senderCity: String? = null,
    @b_2("sender_district") val senderDistrict: String? = null,
    @b_2("sender_address") val senderAddress: String? = null,
    @b_2("cargo_name") val cargoName: String? = null,
    @b_2("cargo_weight") val cargoWeight: String? = null,
    @b_2("pay_method") val payMethod: String? = null
)

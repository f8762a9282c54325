package app.model

import com.google.gson.annotations.SerializedName as b_2

// 发货请求模型
data class ShipRequest(
    @b_2("sender_name") val senderName: String,
    @b_2("sender_phone") val senderPhone: String,
    @b_2("sender_province") val senderProvince: String,
    @b_2("sender_city") val senderCity: String,
    @b_2("sender_district") val senderDistrict: String? = null,
    @b_2("sender_address") val senderAddress: String,
    @b_2("cargo_name") val cargoName: String = "标本",
    @b_2("cargo_weight") val cargoWeight: String = "0.500",
    @b_2("manual_tracking_number") val manualTrackingNumber: String? = null,
    @b_2("tracking_phone") val trackingPhone: String? = null,
    @b_2("sf_pay_method") val sfPayMethod: String = "2"
)

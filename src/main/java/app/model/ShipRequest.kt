package app.model

import com.google.gson.annotations.SerializedName

// 发货请求模型
data class ShipRequest(
    @SerializedName("sender_name") val senderName: String,
    @SerializedName("sender_phone") val senderPhone: String,
    @SerializedName("sender_province") val senderProvince: String,
    @SerializedName("sender_city") val senderCity: String,
    @SerializedName("sender_district") val senderDistrict: String? = null,
    @SerializedName("sender_address") val senderAddress: String,
    @SerializedName("cargo_name") val cargoName: String = "标本",
    @SerializedName("cargo_weight") val cargoWeight: String = "0.500",
    @SerializedName("manual_tracking_number") val manualTrackingNumber: String? = null,
    @SerializedName("tracking_phone") val trackingPhone: String? = null,
    @SerializedName("sf_pay_method") val sfPayMethod: String = "2"
)

/*
 * Models one shipping address, split into receiver details and region parts.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so JSON keys that are absent keep it; label, district and fullAddress
 * are nullable, so an explicit JSON null replaces their defaults.
 */
data class ShippingAddress(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("label") val label: String? = "家",
    @SerializedName("receiver_name") val receiverName: String = "",
    @SerializedName("receiver_phone") val receiverPhone: String = "",
    @SerializedName("province") val province: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("district") val district: String? = "",
    @SerializedName("detail") val detail: String = "",
    @SerializedName("full_address") val fullAddress: String? = null,
    @SerializedName("is_default") val isDefault: Boolean = false,
    @SerializedName("created_at") val createdAt: String? = null
)

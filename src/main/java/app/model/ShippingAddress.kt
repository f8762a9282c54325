package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * label and district are nullable even though they have non-null defaults, so readers must handle
 * null as well as the default value.
 */
data class ShippingAddress(
    @JsonName("id") val id: Int = 0,
    @JsonName("label") val label: String? = "家",
    @JsonName("receiver_name") val receiverName: String = "",
    @JsonName("receiver_phone") val receiverPhone: String = "",
    @JsonName("province") val province: String = "",
    @JsonName("city") val city: String = "",
    @JsonName("district") val district: String? = "",
    @JsonName("detail") val detail: String = "",
    @JsonName("full_address") val fullAddress: String? = null,
    @JsonName("is_default") val isDefault: Boolean = false,
    @JsonName("created_at") val createdAt: String? = null
)

package app.model

import com.google.gson.annotations.SerializedName

/**
 * The types allow data to be null whatever success holds, so check it before use.
 */
data class ShippingRoutesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: ShippingRoutesData?
)

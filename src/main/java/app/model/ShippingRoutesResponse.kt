package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The types allow data to be null whatever success holds, so check it before use.
 */
data class ShippingRoutesResponse(
    @b_2("success") val success: Boolean,
    @b_2("message") val message: String?,
    @b_2("data") val data: ShippingRoutesData?
)

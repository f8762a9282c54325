package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a no-argument instance reads as unsuccessful with no data.
 */
data class ReverseGeocodeResponse(
    @b_2("success") val success: Boolean = false,
    @b_2("data") val data: ReverseGeocodeData? = null
)

/*
 * Gson model for a reverse-geocode reply; both fields fall back to defaults when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ReverseGeocodeResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: ReverseGeocodeData? = null
)

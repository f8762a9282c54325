/*
 * Carries the address parts of a reverse geocoding result, mapped from snake_case JSON keys
 * through Gson's SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string, so callers can show or join address parts without null
 * checks.
 */
data class ReverseGeocodeData(
    @SerializedName("province") val province: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("district") val district: String = "",
    @SerializedName("township") val township: String = "",
    @SerializedName("street") val street: String = "",
    @SerializedName("street_number") val streetNumber: String = "",
    @SerializedName("neighborhood") val neighborhood: String = "",
    @SerializedName("building") val building: String = "",
    @SerializedName("poi_name") val poiName: String = "",
    @SerializedName("formatted_address") val formattedAddress: String = "",
)

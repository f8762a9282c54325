package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string, so a no-argument instance has all address parts blank.
 */
data class ReverseGeocodeData(
    @b_2("province") val province: String = "",
    @b_2("city") val city: String = "",
    @b_2("district") val district: String = "",
    @b_2("township") val township: String = "",
    @b_2("street") val street: String = "",
    @b_2("street_number") val streetNumber: String = "",
    @b_2("neighborhood") val neighborhood: String = "",
    @b_2("building") val building: String = "",
    @b_2("poi_name") val poiName: String = "",
    @b_2("formatted_address") val formattedAddress: String = "",
)

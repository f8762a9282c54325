package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Latitude and longitude must be supplied; the coordinate reference defaults to "WGS84".
 */
data class ReverseGeocodeRequest(
    @b_2("lat") val latitude: Double,
    @b_2("lon") val longitude: Double,
    @b_2("coordinate_reference") val coordinateReference: String = "WGS84",
)

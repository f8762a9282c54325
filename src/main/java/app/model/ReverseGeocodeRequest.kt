/*
 * Holds the lat/lon payload for a reverse geocode request, with WGS84 as the default reference.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ReverseGeocodeRequest(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lon") val longitude: Double,
    @SerializedName("coordinate_reference") val coordinateReference: String = "WGS84",
)

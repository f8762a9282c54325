/*
 * Converts the backend's reverse-geocode payload into app-side address components plus a
 * provenance record; reverseGeocodeContinuation calls fromResponse only after the reply has been
 * checked for success and data.
 */
package com.raltanix.app.data.location

import app.model.ReverseGeocodeData

internal object ReverseGeocodeMapper {
    /**
     * Every field defaults to an empty string, so a missing address part reads as empty rather
     * than null.
     */
    data class AddressComponents(
        val province: String = "",
        val city: String = "",
        val district: String = "",
        val township: String = "",
        val street: String = "",
        val streetNumber: String = "",
        val neighborhood: String = "",
        val building: String = "",
        val poiName: String = "",
        val formattedAddress: String = "",
    )

    data class Result(
        val components: AddressComponents,
        val provenance: AddressResolutionProvenance,
    )

    fun fromResponse(data: ReverseGeocodeData): Result {
        val components = AddressComponents(
            province = data.province,
            city = data.city,
            district = data.district,
            township = data.township,
            street = data.street,
            streetNumber = data.streetNumber,
            neighborhood = data.neighborhood,
            building = data.building,
            poiName = data.poiName,
            formattedAddress = data.formattedAddress,
        )
        /**
         * Records that the input was WGS84 while the provider works in GCJ02; the timestamp is the
         * device's clock at mapping time, not a time reported by the server.
         */
        val provenance = AddressResolutionProvenance(
            provider = "AMap",
            providerVersion = "v3",
            resolvedAtEpochMillis = System.currentTimeMillis(),
            inputCoordinateReference = CoordinateSystem.WGS84,
            providerCoordinateReference = CoordinateSystem.GCJ02,
        )
        return Result(components, provenance)
    }
}

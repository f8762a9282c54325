/*
 * Flattens a LocationData into a map of primitives, strings and nulls for Compose saveable state,
 * the inverse of LocationDataMapRestorer. Every key is written on each call, so the map has the
 * same shape whether or not a fix or provenance exists.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.saveable.SaverScope

private val LocationDataMapSaver: (SaverScope, LocationData) -> Map<String, Any?> = { _, data ->
    val fix = data.fix
    val provenance = data.addressProvenance

    buildMap {
        put("latitude", data.latitude)
        put("longitude", data.longitude)
        put("altitude", data.altitude)
        put("address", data.address)
        put("fullAddress", data.fullAddress)
        put("province", data.province)
        put("district", data.district)
        put("township", data.township)
        // The restorer uses this flag, not the null fields, to decide whether to rebuild the fix.
        put("hasFix", fix != null)
        put("fixLatitude", fix?.latitude)
        put("fixLongitude", fix?.longitude)
        // Enums are stored by name, so renaming a constant makes restore fail and fall back to
        // defaults.
        put("fixCoordinateReference", fix?.coordinateReference?.name)
        put("fixHorizontalAccuracyMeters", fix?.horizontalAccuracyMeters)
        put("fixObservedAtEpochMillis", fix?.observedAtEpochMillis)
        put("fixReceivedAtEpochMillis", fix?.receivedAtEpochMillis)
        put("fixObservedElapsedRealtimeNanos", fix?.observedElapsedRealtimeNanos)
        put("fixReceivedElapsedRealtimeNanos", fix?.receivedElapsedRealtimeNanos)
        put("fixAltitudeMeters", fix?.altitudeMeters)
        put("fixVerticalAccuracyMeters", fix?.verticalAccuracyMeters)
        put("fixProvider", fix?.provider)
        put("fixSource", fix?.source?.name)
        put("fixIsMock", fix?.isMock)
        put("fixPermissionGranularity", fix?.permissionGranularity?.name)
        put("fixAcquisitionSessionId", fix?.acquisitionSessionId)
        put("fixMeasurementId", fix?.measurementId)
        // With no provenance, hasProvenance is false and all five address keys hold null.
        put("hasProvenance", provenance != null)
        put("addressProvider", provenance?.provider)
        put("addressProviderVersion", provenance?.providerVersion)
        put("addressResolvedAtEpochMillis", provenance?.resolvedAtEpochMillis)
        put("addressInputCoordinateReference", provenance?.inputCoordinateReference?.name)
        put(
            "addressProviderCoordinateReference",
            provenance?.providerCoordinateReference?.name
        )
    }
}

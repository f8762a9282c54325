/*
 * Rebuilds a LocationData from the flat map written by LocationDataMapSaver, reading the same
 * keys. The optional fix and provenance objects are rebuilt only when their flag key is true. Any
 * missing required value, wrong type or unknown enum name makes the whole restore yield a default
 * LocationData instead of a partial one.
 */
package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.data.location.CoordinateSystem
import com.raltanix.app.data.location.LocationFix
import com.raltanix.app.data.location.LocationSource
import com.raltanix.app.data.location.PermissionGranularity

private val LocationDataMapRestorer: (Map<String, Any?>) -> LocationData = { saved ->
    runCatching {
        // A missing or non-Boolean hasFix counts as false, which gives a null fix even if fix keys
        // are present.
        val fix = if (saved["hasFix"] as? Boolean == true) {
            // Hard casts need the exact boxed type, so a latitude saved as a Float rather than a
            // Double throws and triggers the fallback. Each valueOf needs an exact constant name.
            LocationFix(
                latitude = saved["fixLatitude"] as Double,
                longitude = saved["fixLongitude"] as Double,
                coordinateReference = CoordinateSystem.valueOf(
                    saved["fixCoordinateReference"] as String
                ),
                horizontalAccuracyMeters = saved["fixHorizontalAccuracyMeters"] as Float?,
                observedAtEpochMillis = saved["fixObservedAtEpochMillis"] as Long?,
                receivedAtEpochMillis = saved["fixReceivedAtEpochMillis"] as Long,
                observedElapsedRealtimeNanos =
                    saved["fixObservedElapsedRealtimeNanos"] as Long?,
                receivedElapsedRealtimeNanos =
                    saved["fixReceivedElapsedRealtimeNanos"] as Long?,
                altitudeMeters = saved["fixAltitudeMeters"] as Double?,
                verticalAccuracyMeters = saved["fixVerticalAccuracyMeters"] as Float?,
                provider = saved["fixProvider"] as String?,
                source = LocationSource.valueOf(saved["fixSource"] as String),
                isMock = saved["fixIsMock"] as Boolean,
                permissionGranularity = PermissionGranularity.valueOf(
                    saved["fixPermissionGranularity"] as String
                ),
                acquisitionSessionId = saved["fixAcquisitionSessionId"] as String?,
                measurementId = saved["fixMeasurementId"] as String?
            )
        } else {
            null
        }
        // Provenance follows the same flag rule as the fix: it is null unless hasProvenance is
        // exactly true.
        val provenance = if (saved["hasProvenance"] as? Boolean == true) {
            AddressResolutionProvenance(
                provider = saved["addressProvider"] as String,
                providerVersion = saved["addressProviderVersion"] as String,
                resolvedAtEpochMillis = saved["addressResolvedAtEpochMillis"] as Long,
                inputCoordinateReference = CoordinateSystem.valueOf(
                    saved["addressInputCoordinateReference"] as String
                ),
                providerCoordinateReference = CoordinateSystem.valueOf(
                    saved["addressProviderCoordinateReference"] as String
                )
            )
        } else {
            null
        }
        // latitude, longitude, altitude, address, fullAddress and province are required, and a
        // null for any of them throws and falls back to the default.
        LocationData(
            latitude = saved["latitude"] as Double,
            longitude = saved["longitude"] as Double,
            altitude = saved["altitude"] as Double,
            address = saved["address"] as String,
            fullAddress = saved["fullAddress"] as String,
            province = saved["province"] as String,
            // 可选字段缺失时回退为空字符串。
            district = saved["district"] as? String ?: "",
            township = saved["township"] as? String ?: "",
            fix = fix,
            addressProvenance = provenance
        )
    }.getOrElse { LocationData() }
}

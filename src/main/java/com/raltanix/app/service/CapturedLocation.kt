/*
 * Holds one captured location fix with its accuracy, timing, source and permission level, and can
 * turn itself into a string key.
 */
package com.raltanix.app.service

import com.raltanix.app.data.location.PermissionGranularity

/** 采集到的位置样本。 */
data class CapturedLocation(
    val latitude: Double,
    val longitude: Double,
    val horizontalAccuracyMeters: Float?,
    val altitudeMeters: Double?,
    val verticalAccuracyMeters: Float?,
    val observedAtEpochMillis: Long,
    val observedElapsedRealtimeNanos: Long?,
    val receivedAtEpochMillis: Long,
    val provider: String?,
    val isMock: Boolean,
    val permissionGranularity: PermissionGranularity,
) {
    /**
     * Joins the fields with "|" and uses raw bit patterns for the floating values, so equal
     * samples give equal keys. Null parts print as "null", and receivedAtEpochMillis is left out.
     */
    fun toKey(): String = listOf(
        observedAtEpochMillis,
        observedElapsedRealtimeNanos,
        latitude.toBits(),
        longitude.toBits(),
        horizontalAccuracyMeters?.toBits(),
        altitudeMeters?.toBits(),
        verticalAccuracyMeters?.toBits(),
        provider,
        isMock,
        permissionGranularity.name,
    ).joinToString("|")
}

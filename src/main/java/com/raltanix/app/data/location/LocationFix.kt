/*
 * Holds one location reading: coordinates, accuracy, wall-clock and elapsed-realtime timestamps,
 * source and mock flag. LocationQualityPolicy reads these fields to judge the fix, and
 * elapsedAgeMillis gives its age on the monotonic clock.
 */
package com.raltanix.app.data.location

data class LocationFix(
    val latitude: Double,
    val longitude: Double,
    val coordinateReference: CoordinateSystem,
    @JvmField val horizontalAccuracyMeters: Float?,
    val observedAtEpochMillis: Long?,
    val receivedAtEpochMillis: Long,
    @JvmField val observedElapsedRealtimeNanos: Long?,
    val receivedElapsedRealtimeNanos: Long?,
    val altitudeMeters: Double?,
    val verticalAccuracyMeters: Float?,
    val provider: String?,
    val source: LocationSource,
    val isMock: Boolean,
    val permissionGranularity: PermissionGranularity,
    val acquisitionSessionId: String?,
    val measurementId: String?,
) {
    /**
     * Shorter constructor that fixes the coordinate reference to WGS84 and leaves vertical
     * accuracy, session id and measurement id null.
     */
    constructor(
        latitude: Double,
        longitude: Double,
        horizontalAccuracyMeters: Float?,
        observedAtEpochMillis: Long?,
        receivedAtEpochMillis: Long,
        observedElapsedRealtimeNanos: Long?,
        receivedElapsedRealtimeNanos: Long?,
        altitudeMeters: Double?,
        provider: String?,
        source: LocationSource,
        isMock: Boolean,
        permissionGranularity: PermissionGranularity,
    ) : this(
        latitude = latitude,
        longitude = longitude,
        coordinateReference = CoordinateSystem.WGS84,
        horizontalAccuracyMeters = horizontalAccuracyMeters,
        observedAtEpochMillis = observedAtEpochMillis,
        receivedAtEpochMillis = receivedAtEpochMillis,
        observedElapsedRealtimeNanos = observedElapsedRealtimeNanos,
        receivedElapsedRealtimeNanos = receivedElapsedRealtimeNanos,
        altitudeMeters = altitudeMeters,
        verticalAccuracyMeters = null,
        provider = provider,
        source = source,
        isMock = isMock,
        permissionGranularity = permissionGranularity,
        acquisitionSessionId = null,
        measurementId = null,
    )

    /**
     * Returns null if either elapsed-realtime stamp is missing; the wall-clock times are never
     * used here.
     */
    fun elapsedAgeMillis(): Long? {
        val observed = observedElapsedRealtimeNanos ?: return null
        val received = receivedElapsedRealtimeNanos ?: return null
        // Nanoseconds are divided down to milliseconds, so observed 1_000_000_000 and received
        // 3_500_000_000 give 2500; a received stamp earlier than the observed one is clamped to 0.
        return ((received - observed) / 1_000_000L).coerceAtLeast(0L)
    }
}

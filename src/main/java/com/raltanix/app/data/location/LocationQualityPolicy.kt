/*
 * Checks a LocationFix against configurable limits and collects every broken rule into a
 * LocationQuality, so an empty result means the fix passed. The init block rejects a negative age
 * limit and a non-finite or non-positive accuracy limit, which lets evaluate compare against them
 * directly.
 */
package com.raltanix.app.data.location

data class LocationQualityPolicy(
    val maxAgeMillis: Long = 30_000L,
    val maxHorizontalAccuracyMeters: Float = 100f,
    val rejectMock: Boolean = true,
    val requireHorizontalAccuracy: Boolean = true,
) {
    init {
        require(maxAgeMillis >= 0L)
        require(maxHorizontalAccuracyMeters.isFinite() && maxHorizontalAccuracyMeters > 0f)
    }

    fun evaluate(fix: LocationFix): LocationQuality {
        // A linked set keeps reasons in the order the checks run.
        val reasons = linkedSetOf<QualityReason>()
        // Only fused and GNSS device fixes are held to the provenance and missing-accuracy rules.
        val deviceOrigin = fix.source == LocationSource.DEVICE_FUSED ||
            fix.source == LocationSource.DEVICE_GNSS
        val latitude = fix.latitude
        val longitude = fix.longitude
        // These three checks are exclusive, so a fix gets at most one coordinate reason:
        // non-finite first, then out of range, then exactly 0,0.
        if (!latitude.isFinite() || !longitude.isFinite()) {
            reasons += QualityReason.INVALID_COORDINATE
        } else if (latitude !in -90.0..90.0 || longitude !in -180.0..180.0) {
            reasons += QualityReason.OUT_OF_RANGE
        } else if (latitude == 0.0 && longitude == 0.0) {
            reasons += QualityReason.NULL_ISLAND
        }

        val observed = fix.observedElapsedRealtimeNanos
        val received = fix.receivedElapsedRealtimeNanos
        if (
            deviceOrigin &&
            (fix.observedAtEpochMillis == null ||
                observed == null ||
                received == null ||
                fix.provider.isNullOrBlank())
        ) {
            reasons += QualityReason.MISSING_PROVENANCE
        }

        // A fix observed after it was received is flagged here rather than aged, because
        // elapsedAgeMillis would clamp that gap to 0.
        if (observed != null && received != null && observed > received) {
            reasons += QualityReason.FUTURE_TIMESTAMP
        } else {
            val age = fix.elapsedAgeMillis()
            // With the default 30_000 limit, an age of 30_000 passes and 30_001 is TOO_OLD; a null
            // age never fails.
            if (age != null && age > maxAgeMillis) reasons += QualityReason.TOO_OLD
        }

        val accuracy = fix.horizontalAccuracyMeters
        // Also exclusive: a missing value counts only for required device fixes, then invalid
        // values, then over the limit, such as 150 against the default 100.
        if (accuracy == null && requireHorizontalAccuracy && deviceOrigin) {
            reasons += QualityReason.MISSING_ACCURACY
        } else if (accuracy != null && (!accuracy.isFinite() || accuracy <= 0f)) {
            reasons += QualityReason.INVALID_ACCURACY
        } else if (accuracy != null && accuracy > maxHorizontalAccuracyMeters) {
            reasons += QualityReason.TOO_INACCURATE
        }
        if (rejectMock && fix.isMock) reasons += QualityReason.MOCK_LOCATION

        return LocationQuality(reasons = reasons)
    }
}

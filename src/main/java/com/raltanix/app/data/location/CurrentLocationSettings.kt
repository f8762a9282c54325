/*
 * Defaults for one location lookup: 15 s timeout, 10 s maximum fix age, cache reuse on, and a 10 s
 * / 40 m quality policy.
 */
package com.raltanix.app.data.location

data class CurrentLocationSettings(
    val timeoutMillis: Long = 15_000L,
    val maxUpdateAgeMillis: Long = 10_000L,
    val allowCachedLocation: Boolean = true,
    val qualityPolicy: LocationQualityPolicy = LocationQualityPolicy(
        maxAgeMillis = 10_000L,
        maxHorizontalAccuracyMeters = 40f
    )
)

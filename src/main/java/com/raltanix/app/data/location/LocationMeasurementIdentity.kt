/*
 * Pairs an acquisition session id with a measurement id.
 */
package com.raltanix.app.data.location

data class LocationMeasurementIdentity(
    val sessionId: String,
    val measurementId: String,
)

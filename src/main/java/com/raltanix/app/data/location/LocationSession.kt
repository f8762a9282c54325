/*
 * Issues measurement identities that pair one fixed session ID, a random UUID by default, with a
 * new supplier-made ID on each newMeasurement call. A blank session or measurement ID fails
 * require with IllegalArgumentException.
 */
package com.raltanix.app.data.location

import java.util.UUID

class LocationSession(
    val sessionId: String = UUID.randomUUID().toString(),
    private val measurementIdSupplier: () -> String = RandomUuidSupplier
) {
    init {
        require(sessionId.isNotBlank()) { "Location acquisition session ID must not be blank" }
    }

    fun newMeasurement(): LocationMeasurementIdentity {
        val measurementId = measurementIdSupplier()
        require(measurementId.isNotBlank()) { "Location measurement ID must not be blank" }
        return LocationMeasurementIdentity(
            sessionId = sessionId,
            measurementId = measurementId
        )
    }
}

package com.raltanix.app.service

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

// Initializer for the lazily created location client.
internal fun FieldSurveyTrackingService.createLocationClient(): FusedLocationProviderClient {
    // Passes the service itself as the Context for the client.
    return LocationServices.getFusedLocationProviderClient(this)
}

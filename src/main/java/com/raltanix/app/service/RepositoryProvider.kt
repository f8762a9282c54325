package com.raltanix.app.service

import com.raltanix.app.data.repository.FieldSurveyRepository

// Initializer for the lazily created repository.
internal fun FieldSurveyTrackingService.createRepository(): FieldSurveyRepository {
    // Passes the application context rather than the service itself.
    return FieldSurveyRepository(applicationContext)
}

package com.raltanix.app.data.local

/**
 * 待同步外勤事件
 */
data class PendingSurveyEvent(
    val id: Long,
    val surveyClientUuid: String,
    val clientEventId: String,
    val eventType: String,
    val occurredAtEpochMillis: Long,
    var latitudeEncrypted: String?,
    var longitudeEncrypted: String?,
    val horizontalAccuracyMeters: Float?,
    val localReference: String?,
    val note: String?,
    val syncStatus: String,
    val errorMessage: String?
)

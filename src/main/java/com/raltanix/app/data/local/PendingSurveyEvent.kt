package com.raltanix.app.data.local

/**
 * 待同步外勤事件
 */
data class PendingSurveyEvent(
    @JvmField val id: Long,
    @JvmField val surveyClientUuid: String,
    @JvmField val clientEventId: String,
    @JvmField val eventType: String,
    @JvmField val occurredAtEpochMillis: Long,
    @JvmField var latitudeEncrypted: String?,
    @JvmField var longitudeEncrypted: String?,
    @JvmField val horizontalAccuracyMeters: Float?,
    @JvmField val localReference: String?,
    @JvmField val note: String?,
    @JvmField val syncStatus: String,
    @JvmField val errorMessage: String?
)

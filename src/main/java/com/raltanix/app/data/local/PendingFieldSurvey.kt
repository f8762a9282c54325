/*
 * Holds the sync metadata of one field survey; the short constructor fills every field it does not
 * take with the values of a just-started, never-synced survey.
 */
package com.raltanix.app.data.local

/**
 * 待同步外勤记录元数据
 */
data class PendingFieldSurvey(
    val clientUuid: String,
    val ownerUserId: Int,
    val title: String,
    val notes: String?,
    val teamId: Int?,
    val visibility: String,
    val status: String,
    val startedAtEpochMillis: Long,
    val endedAtEpochMillis: Long?,
    val totalDistanceMeters: Double,
    val pointCount: Int,
    val eventCount: Int,
    val syncStatus: String,
    val trackDeletePending: Boolean,
    val hiddenFromSurveyList: Boolean,
    val serverId: Int?,
    val lastError: String?,
    val updatedAtEpochMillis: Long
) {
    /**
     * Sets no team, PRIVATE, ACTIVE, zero distance and counts, "pending" sync and no server id or
     * error; updatedAtEpochMillis is read from the clock here, so equal arguments can still give
     * unequal records.
     */
    constructor(
        clientUuid: String,
        ownerUserId: Int,
        title: String,
        notes: String?,
        startedAtEpochMillis: Long
    ) : this(
        clientUuid = clientUuid, ownerUserId = ownerUserId, title = title, notes = notes,
        teamId = null, visibility = "PRIVATE", status = "ACTIVE",
        startedAtEpochMillis = startedAtEpochMillis, endedAtEpochMillis = null,
        totalDistanceMeters = 0.0, pointCount = 0, eventCount = 0,
        syncStatus = "pending", trackDeletePending = false, hiddenFromSurveyList = false,
        serverId = null, lastError = null, updatedAtEpochMillis = System.currentTimeMillis()
    )
}

/*
 * Uploads one batch of stored track points for a survey. It decrypts each point's coordinates and
 * copies its accuracy, altitude, timing, provider, source and mock fields into the request.
 */
package com.raltanix.app.data.repository

import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.local.PendingSurveyTrackPoint
import com.raltanix.app.data.remote.ApiClient
import app.model.FieldSurveyTrackBatchRequest
import app.model.FieldSurveyTrackPointRequest
import com.raltanix.app.location.LocationTimestamps

/**
 * Unlike buildTrackResult, nothing here catches a decryption failure; if decryptLatitude or
 * decryptLongitude throws, the exception escapes and no request is sent for the chunk.
 */
internal suspend fun uploadTrackChunk(
        survey: PendingFieldSurvey,
        chunk: List<PendingSurveyTrackPoint>
    ) = ApiClient.apiService.uploadFieldSurveyTrack(
            clientUuid = survey.clientUuid,
            request = FieldSurveyTrackBatchRequest(
                points = chunk.map {
                    // receivedAt is computed from both timestamps by LocationTimestamps instead of
                    // being sent as stored, and permissionGranularity is sent as the raw stored
                    // string, not parsed into an enum as in buildTrackResult.
                    FieldSurveyTrackPointRequest(
                        clientPointId = it.clientPointId,
                        sequenceNo = it.sequenceNo,
                        latitude = it.decryptLatitude(),
                        longitude = it.decryptLongitude(),
                        coordinateReference = it.coordinateReference,
                        horizontalAccuracyMeters = it.horizontalAccuracyMeters,
                        altitudeMeters = it.altitudeMeters,
                        verticalAccuracyMeters = it.verticalAccuracyMeters,
                        observedAtEpochMillis = it.observedAtEpochMillis,
                        receivedAtEpochMillis = LocationTimestamps.receivedAt(it.observedAtEpochMillis, it.receivedAtEpochMillis),
                        provider = it.provider,
                        source = it.source,
                        isMock = it.isMock,
                        permissionGranularity = it.permissionGranularity
                    )
                }
            ),
            ownerUserId = survey.ownerUserId
        )

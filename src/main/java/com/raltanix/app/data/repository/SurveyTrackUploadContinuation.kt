package com.raltanix.app.data.repository

import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.local.PendingSurveyTrackPoint
import com.raltanix.app.data.remote.ApiClient
import app.model.FieldSurveyTrackBatchRequest
import app.model.FieldSurveyTrackPointRequest
import util.Timestamps

/**
 * Every chunk of one survey sends the same idempotency key, the survey's clientUuid.
 */
internal suspend fun uploadTrackChunk(
        survey: PendingFieldSurvey,
        chunk: List<PendingSurveyTrackPoint>
    ) = ApiClient.apiService.uploadFieldSurveyTrack(
            idempotencyKey = survey.clientUuid,
            payload = FieldSurveyTrackBatchRequest(
                points = chunk.map {
                    // Coordinates are decrypted only while the request is built. Unlike
                    // buildTrackResult, nothing catches a throwing decrypt here, so one bad point
                    // fails the whole chunk.
                    FieldSurveyTrackPointRequest(
                        clientPointId = it.clientPointId,
                        sequenceNo = it.sequenceNo,
                        latitude = it.decryptLatitude(),
                        longitude = it.decryptLongitude(),
                        coordinateSystem = it.coordinateReference,
                        horizontalAccuracyMeters = it.horizontalAccuracyMeters,
                        altitudeMeters = it.altitudeMeters,
                        verticalAccuracyMeters = it.verticalAccuracyMeters,
                        observedAt = it.observedAtEpochMillis,
                        receivedAt = Timestamps.resolveReceivedAt(it.observedAtEpochMillis, it.receivedAtEpochMillis),
                        provider = it.provider,
                        source = it.source,
                        mock = it.isMock,
                        permissionGranularity = it.permissionGranularity
                    )
                }
            ),
            ownerId = survey.ownerUserId
        )

/*
 * Uploads one batch of pending events for a survey, identified by its client UUID and owner id.
 * Each event is mapped to a request, and its stored encrypted coordinates are decrypted through
 * decryptSafe with KeystoreCipher.decryptString before sending.
 */
package com.raltanix.app.data.repository

import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.local.PendingSurveyEvent
import com.raltanix.app.data.remote.ApiClient
import coordinate.decryptSafe
import app.model.FieldSurveyEventBatchRequest
import app.model.FieldSurveyEventRequest
import app.security.KeystoreCipher

/**
 * The caller chooses the chunk; an empty chunk still produces one request with an empty event
 * list.
 */
internal suspend fun uploadEventChunk(
        survey: PendingFieldSurvey,
        chunk: List<PendingSurveyEvent>
    ) = ApiClient.apiService.uploadFieldSurveyEvents(
            clientUuid = survey.clientUuid,
            request = FieldSurveyEventBatchRequest(
                events = chunk.map {
                    // A null encrypted latitude or longitude stays null, so an event without a
                    // position is sent without coordinates; every other field is copied unchanged.
                    FieldSurveyEventRequest(
                        clientEventId = it.clientEventId,
                        eventType = it.eventType,
                        occurredAtEpochMillis = it.occurredAtEpochMillis,
                        latitude = it.latitudeEncrypted?.let { value ->
                            value.decryptSafe(KeystoreCipher::decryptString)
                        },
                        longitude = it.longitudeEncrypted?.let { value ->
                            value.decryptSafe(KeystoreCipher::decryptString)
                        },
                        horizontalAccuracyMeters = it.horizontalAccuracyMeters,
                        localReference = it.localReference,
                        note = it.note
                    )
                }
            ),
            ownerUserId = survey.ownerUserId
        )

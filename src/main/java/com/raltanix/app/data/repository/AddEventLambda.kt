/*
 * Records one survey event against the survey whose id is stored as the active session in shared
 * preferences, encrypting the coordinates before saving. The event insert and the survey's
 * event-count refresh run in one Room transaction, so the count is refreshed only when the insert
 * returned a positive row id.
 */
package com.raltanix.app.data.repository

import android.content.Context
import androidx.room.withTransaction
import com.raltanix.app.data.local.PendingSurveyEvent
import app.security.KeystoreCipher
import java.util.UUID

internal suspend fun FieldSurveyRepository.addEvent(
            type: String,
            accuracy: Float?,
            localReference: String?,
            note: String?,
            latitude: Double?,
            longitude: Double?
        ): Boolean {
            // With no active session there is no survey to attach the event to, so it returns
            // false without writing anything.
            val uuid = context.getSharedPreferences("field_survey_session", Context.MODE_PRIVATE).getString("active_uuid", null) ?: return false
            val event = PendingSurveyEvent(
                0L,
                surveyClientUuid = uuid,
                clientEventId = UUID.randomUUID().toString(),
                eventType = type,
                occurredAtEpochMillis = System.currentTimeMillis(),
                latitudeEncrypted = null,
                longitudeEncrypted = null,
                horizontalAccuracyMeters = accuracy,
                localReference = localReference,
                note = note,
                "pending",
                null
            )
            // Each coordinate is encrypted on its own and stored with an "enc:v1:" prefix; a null
            // coordinate leaves its column null.
            latitude?.let { event.latitudeEncrypted = "enc:v1:${KeystoreCipher.encryptString(it.toString())}" }
            longitude?.let { event.longitudeEncrypted = "enc:v1:${KeystoreCipher.encryptString(it.toString())}" }
            return db.withTransaction {
                val inserted = pendingSurveyEventDao.insert(event) > 0L
                if (inserted) pendingFieldSurveyDao.refreshEventCount(System.currentTimeMillis(), uuid)
                inserted
            }
        }

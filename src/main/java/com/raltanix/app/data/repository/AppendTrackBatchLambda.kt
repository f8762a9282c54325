/*
 * Appends a batch of track points to a survey and updates that survey's stored totals in the same
 * Room transaction. The point count and distance come from the supplied processing state.
 */
package com.raltanix.app.data.repository

import androidx.room.withTransaction
import com.raltanix.app.data.local.PendingSurveyTrackPoint
import com.raltanix.app.data.location.SurveyTrackProcessingState
import kotlin.math.round

internal suspend fun FieldSurveyRepository.appendTrackBatch(
            points: List<PendingSurveyTrackPoint>,
            nextState: SurveyTrackProcessingState
        ): Boolean {
            // An empty batch counts as success without touching the db.
            if (points.isEmpty()) return true
            return db.withTransaction {
                // The whole batch is taken to belong to the first point's survey. Writes go ahead
                // only while that survey is ACTIVE, shown in the list and not pending track
                // deletion.
                val survey = pendingFieldSurveyDao.getSurveyByClientUuid(points.first().surveyClientUuid)
                if (survey?.status != "ACTIVE" || survey.hiddenFromSurveyList || survey.trackDeletePending) return@withTransaction false
                pendingSurveyTrackPointDao.upsertAll(points)
                // The event count is recounted from the db rather than taken from the state.
                // Distance is rounded to two decimals: 1234.567 becomes round(123456.7) = 123457,
                // then 1234.57.
                pendingFieldSurveyDao.updateTrackTotals(
                    survey.clientUuid,
                    nextState.summary.acceptedPointCount,
                    pendingFieldSurveyDao.countEvents(survey.clientUuid),
                    round(nextState.summary.distanceMeters * 100.0) / 100.0,
                    System.currentTimeMillis()
                )
                true
            }
        }

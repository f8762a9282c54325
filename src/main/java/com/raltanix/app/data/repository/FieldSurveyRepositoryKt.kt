/*
 * Evaluates stored survey track points, turns timestamps into calendar dates, and guards survey
 * work against a change of signed-in user. buildTrackResult decodes each point into an
 * observation, orders the observations with SurveyIndexComparator and passes them one at a time to
 * LocationUtils.filterLocationFixes. The processing state each call returns is fed into the next
 * call, so each decision sees the points before it. withFieldSurveyOwner wraps a suspend operation
 * and throws SessionChangedException when the owner id read before or after it differs from the
 * expected one.
 */
package com.raltanix.app.data.repository

import com.raltanix.app.data.local.PendingSurveyTrackPoint
import com.raltanix.app.data.location.FixStatus
import com.raltanix.app.data.location.LocationUtils
import com.raltanix.app.data.location.PermissionGranularity
import com.raltanix.app.data.location.SurveyIndexComparator
import com.raltanix.app.data.location.SurveyTrackAcceptedPoint
import com.raltanix.app.data.location.SurveyTrackEvaluationResult
import com.raltanix.app.data.location.SurveyTrackObservation
import com.raltanix.app.data.location.SurveyTrackPointEvaluation
import com.raltanix.app.data.location.SurveyTrackProcessingState
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.SessionChangedException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.Calendar
import java.util.TimeZone

// Replays the stored points one at a time through the fix filter; points that cannot be decoded are skipped.
fun buildTrackResult(points: List<PendingSurveyTrackPoint>): SurveyTrackEvaluationResult {
    val observations = points.mapNotNull { point ->
        runCatching {
            SurveyTrackObservation(
                clientPointId = point.clientPointId,
                sequenceNo = point.sequenceNo,
                latitude = point.decryptLatitude(),
                longitude = point.decryptLongitude(),
                horizontalAccuracyMeters = point.horizontalAccuracyMeters,
                observedAtEpochMillis = point.observedAtEpochMillis,
                receivedAtEpochMillis = point.receivedAtEpochMillis,
                isMock = point.isMock,
                permissionGranularity = runCatching {
                    // A null or unrecognised granularity name makes valueOf throw, and the point
                    // is then treated as APPROXIMATE instead of being dropped.
                    PermissionGranularity.valueOf(point.permissionGranularity.orEmpty())
                }.getOrDefault(PermissionGranularity.APPROXIMATE)
            )
        }.getOrNull()
    }
    var state = SurveyTrackProcessingState()
    // Keyed by clientPointId in insertion order; a later evaluation for the same id replaces the
    // earlier one but keeps its position.
    val evaluations = linkedMapOf<String, SurveyTrackPointEvaluation>()
    val accepted = mutableListOf<SurveyTrackAcceptedPoint>()
    observations.sortedWith(SurveyIndexComparator<SurveyTrackObservation>() as Comparator<SurveyTrackObservation>).forEach { observation ->
        val result = LocationUtils.filterLocationFixes(state, listOf(observation))
        result.evaluations.forEach { evaluation ->
            evaluations[evaluation.observation.clientPointId] = evaluation
        }
        result.acceptedPoints.forEach { item ->
            accepted += item
            // An accepted point overwrites any evaluation from the same step with ACCEPTED and no
            // reason, so acceptance always takes precedence.
            evaluations[item.observation.clientPointId] = SurveyTrackPointEvaluation(
                observation = item.observation,
                status = FixStatus.ACCEPTED,
                reason = null
            )
        }
        // Carrying nextState forward lets each single-point call see earlier fixes; without it,
        // every point would be judged in isolation.
        state = result.nextState
    }
    return SurveyTrackEvaluationResult(evaluations.values.toList(), accepted, state.summary, state)
}

internal fun toLocalDateTriple(zone: TimeZone, timestamp: Long): Triple<Int, Int, Int> {
    val calendar = Calendar.getInstance(zone).apply { timeInMillis = timestamp }
    // Returns the year, day of year and era in the given zone; the era separates years that share
    // a number in different eras.
    return Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR), calendar.get(Calendar.ERA))
}

// Runs the operation only while the signed-in user still owns the survey, checking before and after.
internal suspend fun <T> withFieldSurveyOwner(
    expectedOwnerId: Int,
    currentOwnerId: () -> Int? = { AuthManager.user?.id },
    operation: suspend () -> T
): T {
    // The cancellation check comes first, so a cancelled coroutine stops before the owner
    // comparison or the operation runs.
    currentCoroutineContext().ensureActive()
    if (currentOwnerId() != expectedOwnerId) throw SessionChangedException()
    // The result is returned only if the owner still matches after the operation; otherwise the
    // exception discards the finished work's result.
    return operation().also {
        currentCoroutineContext().ensureActive()
        if (currentOwnerId() != expectedOwnerId) throw SessionChangedException()
    }
}

/*
 * Rebuilds a survey's track state from its stored points and rewrites its point, event and
 * distance totals.
 */
package com.raltanix.app.data.repository

import kotlin.math.round

/** 根据已保存的轨迹点重建轨迹状态，并刷新采集的汇总数据。 */
internal suspend fun FieldSurveyRepository.restoreTrackSessionSuspend(clientUuid: String): RestoredSurveyTrackSession {
    val points = pendingSurveyTrackPointDao.getSurveysByOwner(clientUuid)
    val result = buildTrackResult(points)
    pendingFieldSurveyDao.updateTotals(
        clientUuid,
        result.summary.acceptedPointCount,
        pendingFieldSurveyDao.countEvents(clientUuid),
        round(result.summary.distanceMeters * 100) / 100
    )
    // The next sequence number is one past the highest stored: no points gives 0, and a maximum of
    // 7 gives 8.
    return RestoredSurveyTrackSession(result.finalState, (points.maxOfOrNull { it.sequenceNo } ?: -1) + 1)
}

/*
 * Replays a stored TrackingStopRequest by passing each of its fields to stopTrackingGracefully on
 * a serviceScope coroutine. The caller returns before the stop completes.
 */
package com.raltanix.app.service

import kotlinx.coroutines.launch

/**
 * 在协程中执行等待中的停止请求。
 */
internal fun FieldSurveyTrackingService.launchPendingStopRequest(pending: TrackingStopRequest) {
    serviceScope.launch {
        stopTrackingGracefully(
                requestedUuid = pending.requestedUuid,
                finalAction = pending.finalAction,
                replacementUuid = pending.replacementUuid,
                startId = pending.startId
        )
    }
}

/*
 * Schedules a second attempt at a stop. After five seconds it replays pendingStopRequest through
 * stopTrackingGracefully.
 */
package com.raltanix.app.service

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 等待 5 秒后，若仍有等待中的停止请求，则再次执行它。
 */
internal fun FieldSurveyTrackingService.launchPendingStopRetry() {
    serviceScope.launch {
        delay(5000L)
        // The request is read after the delay, so a request cleared in the meantime ends the
        // retry, and a replaced one is sent with its new values.
        val pending = pendingStopRequest.get() ?: return@launch
        stopTrackingGracefully(
                requestedUuid = pending.requestedUuid,
                finalAction = pending.finalAction,
                replacementUuid = pending.replacementUuid,
                startId = pending.startId
        )
    }
}

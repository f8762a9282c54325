/*
 * Decides on a coroutine whether tracking may move from currentUuid to requestedUuid. The switch
 * is refused while the current survey can still be tracked, or when the requested one cannot be.
 * Otherwise the current survey is stopped with action SWITCH, naming the requested survey as its
 * replacement.
 */
package com.raltanix.app.service

import com.raltanix.app.data.repository.canTrack
import kotlinx.coroutines.launch
import logging.Logger

internal fun FieldSurveyTrackingService.switchRequest(currentUuid: String?, requestedUuid: String, startId: Int) {
    serviceScope.launch {
        val currentActive = repository().canTrack(currentUuid)

        if (currentActive) {
            Logger.e("已有调查正在记录，拒绝切换到另一调查: %s", requestedUuid)
            return@launch
        }

        val requestedActive = repository().canTrack(requestedUuid)

        if (requestedActive) {
            // 结束当前调查，并切换到目标调查。
            stopTrackingGracefully(
                    requestedUuid = currentUuid,
                    finalAction = "SWITCH",
                    replacementUuid = requestedUuid,
                    startId = startId
            )
        } else {
            // Both refusal paths log the same message with the requested id.
            Logger.e("已有调查正在记录，拒绝切换到另一调查: %s", requestedUuid)
        }
    }
}

/*
 * Hands a start command's survey id, action and startId to sendRequest on a serviceScope coroutine
 * without waiting for it.
 */
package com.raltanix.app.service

import kotlinx.coroutines.launch

internal fun FieldSurveyTrackingService.launchStartCommand(
        requestedUuid: String,
        finalAction: String,
        startId: Int
) {
    serviceScope.launch {
        sendRequest(requestedUuid, finalAction, startId = startId)
    }
}

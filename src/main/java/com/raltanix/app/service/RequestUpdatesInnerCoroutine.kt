/*
 * Launches a PAUSE through sendRequest for the activeUuid value read when the coroutine runs.
 */
package com.raltanix.app.service

import kotlinx.coroutines.launch

/**
 * 暂停当前调查的记录。
 */
internal fun FieldSurveyTrackingService.requestUpdatesInnerPause() {
    serviceScope.launch {
        sendRequest(activeUuid, "PAUSE")
    }
}

/*
 * Runs restorePendingSurvey on a serviceScope coroutine, so the caller returns before restoration
 * finishes.
 */
package com.raltanix.app.service

import kotlinx.coroutines.launch

/**
 * 在 onCreate 中以协程启动恢复，不阻塞主线程。
 */
internal fun FieldSurveyTrackingService.restoreOnCreate() {
    serviceScope.launch {
        restorePendingSurvey()
    }
}

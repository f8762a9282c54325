/*
 * Suspends until a task posted to the main looper runs, so main-thread callbacks queued before
 * this call have already executed.
 */
package com.raltanix.app.service

import android.os.Handler
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 等待主线程上已排队的回调全部执行完毕。
 */
internal suspend fun FieldSurveyTrackingService.awaitMainCallbacksDrained(): Boolean {
    suspendCancellableCoroutine<Unit> { continuation ->
        Handler(mainLooper).post { continuation.resume(Unit) }
    }
    return true
}

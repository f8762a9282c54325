/*
 * Sends a Barrier carrying a deferred into events, then suspends until its handler completes the
 * deferred.
 */
package com.raltanix.app.service

import kotlinx.coroutines.CompletableDeferred

/**
 * 向事件通道发送屏障，并等待其被处理。
 */
internal suspend fun FieldSurveyTrackingService.awaitWritesDrained(): Boolean {
    val completed = CompletableDeferred<Unit>()
    events.send(TrackingEvent.Barrier(completed))
    completed.await()
    return true
}

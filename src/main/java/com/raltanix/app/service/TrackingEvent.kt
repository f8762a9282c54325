/*
 * Queue events. Points carries samples for one uuid, and Barrier carries a CompletableDeferred
 * that a waiter can await.
 */
package com.raltanix.app.service

import kotlinx.coroutines.CompletableDeferred

/** 位置写入队列中的事件。 */
sealed interface TrackingEvent {
    data class Points(
        val uuid: String,
        val samples: List<CapturedLocation>,
    ) : TrackingEvent

    data class Barrier(val completed: CompletableDeferred<Unit>) : TrackingEvent
}

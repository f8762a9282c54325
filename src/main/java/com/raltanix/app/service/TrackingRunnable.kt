/*
 * Runs one follow-up action on FieldSurveyTrackingService, chosen by kind. Kind 0 reports a
 * blocked write and pauses location updates. Kind 2 finishes a requested stop once all pending
 * work has drained. Every other kind stops tracking at once. Each branch reads and changes the
 * service's shared flags and counters.
 */
package com.raltanix.app.service

import android.app.NotificationManager

/** 追踪服务的任务，按 kind 区分行为。 */
class TrackingRunnable(
    val kind: Int,
    val service: FieldSurveyTrackingService,
) : Runnable {
    override fun run() {
        when (kind) {
            // 写入受阻：提示用户，并在仍在定位时暂停定位。
            0 -> {
                val currentAction = service.pendingStartAction
                if (currentAction != null) {
                    // Both notifying branches post with id 2408, so a later message replaces an
                    // earlier one.
                    service.getSystemService(NotificationManager::class.java)?.notify(
                        2408,
                        service.buildNotification(
                            currentAction,
                            "采集点保存暂时受阻，已暂停定位并自动重试",
                        ),
                    )
                }
                if (service.locationUpdatesActive) {
                    // Starts at attempt 1. WriteFailureListener retries with attempt + 1 whenever
                    // a pause fails.
                    service.pauseLocationUpdates(1)
                }
            }

            1 -> {
                service.stopTracking()
            }

            // 已请求停止且没有进行中的定位、写入或停止请求时，提示离线保存并结束追踪。
            2 -> {
                if (
                    service.stopRequested.get() &&
                    !service.locationUpdatesActive &&
                    service.inFlightWrites.get() == 0 &&
                    !service.writeBlocked.get() &&
                    service.pendingStopRequest.get() == null &&
                    service.stopRequested.compareAndSet(true, false)
                ) {
                    val pendingAction = service.pendingStartAction
                    if (pendingAction != null) {
                        service.getSystemService(NotificationManager::class.java)?.notify(
                            2408,
                            service.buildNotification(
                                pendingAction,
                                "采集点仅保存在加密离线库，联网后自动同步",
                            ),
                        )
                    }
                    service.stopTracking()
                }
            }

            else -> {
                service.stopTracking()
            }
        }
    }
}

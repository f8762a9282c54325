/*
 * Handles a failure to stop location after a blocked write: it logs the failure and schedules
 * another pause on the service's main looper.
 */
package com.raltanix.app.service

import android.os.Handler
import com.google.android.gms.tasks.OnFailureListener
import logging.Logger

class WriteFailureListener(
    val attempt: Int,
    val service: FieldSurveyTrackingService,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // 记录失败后延迟重试，间隔随次数增长，最长 30 秒。
        Logger.e(e, "写入受阻后停止定位失败（第 %d 次）", attempt)
        Handler(service.mainLooper).postDelayed(
            Runnable { service.pauseLocationUpdates(attempt + 1) },
            (attempt * 1000L).coerceAtMost(30000L),
        )
    }
}

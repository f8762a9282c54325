/*
 * Handles a failed location request: it marks updates inactive, logs the error and runs the
 * service's failure handling in its coroutine scope.
 */
package com.raltanix.app.service

import com.google.android.gms.tasks.OnFailureListener
import logging.Logger
import kotlinx.coroutines.launch

class LocationFailureListener(
    val service: FieldSurveyTrackingService,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // 定位请求失败：标记为未在定位，并在服务作用域中处理。
        service.locationUpdatesActive = false
        Logger.w(e, "轨迹定位请求失败")
        service.serviceScope.launch {
            service.handleLocationRequestFailure()
        }
    }
}

package com.raltanix.app.service

import G1.f_2
import kotlinx.coroutines.launch

class LocationFailureListener(
    val service: FieldSurveyTrackingService,
) : f_2 {
    override fun e(e: Exception) {
        // 定位请求失败：标记为未在定位，并在服务作用域中处理。
        service.locationUpdatesActive = false
        H2.a_2.a.f(e, "轨迹定位请求失败")
        // The flag is cleared before this launch, so checks made meanwhile already see updates as
        // inactive.
        service.scope.launch {
            service.handleLocationRequestFailure()
        }
    }
}

package com.raltanix.app.service

import android.os.Handler
import G1.f_2
import Y.h_2

class WriteFailureListener(
    val attempt: Int,
    val service: FieldSurveyTrackingService,
) : f_2 {
    override fun e(e: Exception) {
        // 记录失败后延迟重试，间隔随次数增长，最长 30 秒。
        H2.a_2.a.c(e, "写入受阻后停止定位失败（第 %d 次）", attempt)
        // Attempt 3 waits 3000 ms; attempt 30 and above wait the 30000 ms cap.
        Handler(service.mainLooper).postDelayed(
            h_2(service, attempt, 1),
            (attempt * 1000L).coerceAtMost(30000L),
        )
    }
}

/*
 * Maps each location outcome to a Chinese user-facing message. An accepted result yields an empty
 * string, and rejected results get a message chosen by their reject reason.
 */
package com.raltanix.app.data.location

import com.raltanix.app.data.location.LocationResult.Accepted
import com.raltanix.app.data.location.LocationResult.Failure
import com.raltanix.app.data.location.LocationResult.InsufficientEvidence
import com.raltanix.app.data.location.LocationResult.PermissionDenied
import com.raltanix.app.data.location.LocationResult.Timeout
import com.raltanix.app.data.location.LocationResult.Unavailable

internal fun LocationResult.toDisplayText(): String = when (this) {
    is Accepted -> ""
    PermissionDenied -> "科研定位需要精确位置权限；大致位置或网络定位不会作为标本坐标。"
    Timeout -> "未获得符合要求的 GPS 卫星定位，请到开阔处保持设备静止后重试。"
    Unavailable -> "GPS 卫星定位当前不可用，请开启设备定位后重试。"
    is Failure -> "GPS 定位失败，请稍后重试。"
    is InsufficientEvidence -> when (reason) {
        // Only this message shows a number; for example, two usable samples put "2" into the text.
        RejectReason.INSUFFICIENT_SAMPLES -> "GPS 样本不足（$usableSampleCount 个），请保持设备静止并重试。"
        RejectReason.UNSTABLE_SAMPLES -> "GPS 样本漂移过大，未采用本次位置；请到更开阔处重试。"
        RejectReason.TARGET_ACCURACY_NOT_REACHED -> "GPS 精度未达到稳定采集目标，未采用本次位置；请到更开阔处重试。"
    }
}

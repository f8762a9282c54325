/*
 * Outcomes of one attempt to get a GPS fix: an accepted fix, a rejected fix with its quality, or
 * one of four non-fix results.
 */
package com.raltanix.app.data.location

sealed interface GpsFixResult {
    data class Accepted(val fix: LocationFix) : GpsFixResult
    data class Rejected(val fix: LocationFix, val quality: LocationQuality) : GpsFixResult
    data object Timeout : GpsFixResult
    data object PermissionDenied : GpsFixResult
    data object Unavailable : GpsFixResult
    data class Failure(val cause: Throwable) : GpsFixResult
}

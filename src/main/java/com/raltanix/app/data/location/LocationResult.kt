/*
 * Sealed set of outcomes for one location request, so callers can handle each case in an
 * exhaustive when.
 */
package com.raltanix.app.data.location

sealed interface LocationResult {
    data class Accepted(val fix: LocationFix, val sampleCount: Int) : LocationResult
    /**
     * Carries the best fix seen, which may be null, and why it was not accepted.
     */
    data class InsufficientEvidence(
        val bestFix: LocationFix?,
        val usableSampleCount: Int,
        val reason: RejectReason,
    ) : LocationResult
    data object PermissionDenied : LocationResult
    data object Timeout : LocationResult
    data object Unavailable : LocationResult
    data class Failure(val cause: Throwable) : LocationResult
}

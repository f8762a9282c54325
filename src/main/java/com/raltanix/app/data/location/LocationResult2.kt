/*
 * Outcome of a location lookup: a fix, no fix, an original-media permission needed or unavailable,
 * or a caught failure.
 */
package com.raltanix.app.data.location

sealed interface LocationResult2 {
    data class Found(val fix: LocationFix) : LocationResult2
    data object NoLocation : LocationResult2
    data object OriginalMediaPermissionRequired : LocationResult2
    data object OriginalMediaUnavailable : LocationResult2
    data class Failure(val cause: Throwable) : LocationResult2
}

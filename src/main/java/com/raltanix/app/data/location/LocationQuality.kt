/*
 * Set of quality failures for a fix; an empty set means it passed.
 */
package com.raltanix.app.data.location

data class LocationQuality(
    val reasons: Set<QualityReason>,
) {
    val hasReasons: Boolean get() = reasons.isNotEmpty()
}

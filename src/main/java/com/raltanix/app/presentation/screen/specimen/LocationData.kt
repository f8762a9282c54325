/*
 * Holds one captured position and its address parts, all defaulting to zero or empty. Whether a
 * position fix is attached is read from the fix field alone.
 */
package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.data.location.LocationFix

data class LocationData(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val altitude: Double = 0.0,
    val address: String = "",
    val fullAddress: String = "",
    val province: String = "",
    val district: String = "",
    val township: String = "",
    val fix: LocationFix? = null,
    val addressProvenance: AddressResolutionProvenance? = null
) {
    /**
     * The coordinates default to 0.0, which is a real location, so this check is what tells
     * whether a fix exists.
     */
    fun hasFix() = fix != null
}

/*
 * Reverse-geocodes a hand-entered coordinate and writes the address into the edit form only if it
 * still applies. isGettingGps stays true for the whole run, including on failure or cancellation.
 * The result is used only when no save is running and the latitude and longitude fields still hold
 * these coordinates.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.data.location.LocationFix
import com.raltanix.app.data.location.LocationSource
import com.raltanix.app.data.location.PermissionGranularity
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

internal suspend fun EditSpecimenGpsCoroutine(
    lat: Double,
    lng: Double,
    context: Context,
    isGettingGps: MutableState<Boolean>,
    altitude: MutableState<String>,
    isSaving: MutableState<Boolean>,
    latitude: MutableState<String>,
    longitude: MutableState<String>,
    collectLocation: MutableState<String>,
    editedAddressProvenance: MutableState<AddressResolutionProvenance?>,
) {
    isGettingGps.value = true
    try {
        val nowMs = System.currentTimeMillis()
        // Altitude text such as "12.5" becomes 12.5; text that does not parse, or parses to NaN or
        // infinity, becomes null.
        val fix = LocationFix(
            lat, lng, null, nowMs, nowMs, null, null,
            altitude.value.toDoubleOrNull()?.takeIf { !it.isInfinite() && !it.isNaN() },
            "manual", LocationSource.MANUAL_ENTRY, false, PermissionGranularity.NOT_APPLICABLE,
        )
        val result = resolveAddress(context, fix)
        coroutineContext.ensureActive()
        // If latitude was edited from 30.0 to 30.1 during resolution, this check fails and the
        // stale address is dropped.
        if (!isSaveInProgress(isSaving) && latitude.value.toDoubleOrNull() == lat && longitude.value.toDoubleOrNull() == lng) {
            if (result.displayName.isNotBlank()) {
                // The formatted address is preferred, with the display name as the fallback; the
                // provenance is recorded only when an address is written.
                collectLocation.value = result.formattedAddress.ifBlank { result.displayName }
                editedAddressProvenance.value = result.provenance
            }
        }
    } finally {
        isGettingGps.value = false
    }
}

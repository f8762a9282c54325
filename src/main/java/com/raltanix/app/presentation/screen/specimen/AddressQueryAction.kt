/*
 * Checks the typed latitude and longitude strings and, when both parse, launches
 * EditSpecimenGpsCoroutine with the parsed numbers and the shared form states. If they do not
 * parse, it shows the validation error in a snackbar instead. Only the latest query job is kept in
 * addressQueryJob.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.data.location.LocationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AddressQueryAction(
    private val addressQueryJob: MutableState<Job?>,
    private val scope: CoroutineScope,
    private val latitude: MutableState<String>,
    private val longitude: MutableState<String>,
    private val context: Context,
    private val isGettingGps: MutableState<Boolean>,
    private val altitude: MutableState<String>,
    private val isSaving: MutableState<Boolean>,
    private val collectLocation: MutableState<String>,
    private val editedAddressProvenance: MutableState<AddressResolutionProvenance?>,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        val validation = LocationUtils.validateManualLocation(latitude.value, longitude.value)
        val lat = validation.latitude
        val lon = validation.longitude
        // All three checks are needed: isValid alone does not smart-cast lat and lon to non-null
        // for the call below.
        if (validation.isValid && lat != null && lon != null) {
            // Asks the previous query to cancel before replacing it, so repeated taps do not leave
            // several queries running side by side.
            addressQueryJob.value?.cancel()
            addressQueryJob.value = scope.launch {
                EditSpecimenGpsCoroutine(
                    lat = lat,
                    lng = lon,
                    context = context,
                    isGettingGps = isGettingGps,
                    altitude = altitude,
                    isSaving = isSaving,
                    latitude = latitude,
                    longitude = longitude,
                    collectLocation = collectLocation,
                    editedAddressProvenance = editedAddressProvenance
                )
            }
        } else {
            // This error coroutine is not stored in addressQueryJob, so a query already running is
            // left alone.
            scope.launch {
                showLocationErrorSnackbar(snackbarHostState, validation)
            }
        }
    }
}

/*
 * Starts a fresh device location request after stopping the previous one. It holds the captured
 * generation and request version together with the shared mutexes, scope and Compose state. When
 * invoked, it hands them all to acquireDeviceLocation.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.location.FusedCurrentLocationSource
import com.raltanix.app.data.location.ScientificGpsLocationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.sync.Mutex

internal class LocationRequestContinuation(
    private val previousJob: Job?,
    private val generation: Int,
    private val requestVersion: Int,
    private val locationAcquisitionMutex: Mutex,
    private val locationUpdateMutex: Mutex,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val entryGeneration: MutableIntState,
    private val locationRequestVersion: MutableIntState,
    private val isGettingLocation: MutableState<Boolean>,
    private val scientificGpsLocationSource: ScientificGpsLocationSource,
    private val fusedLocationSource: FusedCurrentLocationSource,
    private val locationData: MutableState<LocationData?>,
    private val context: Context
) {
    suspend operator fun invoke() {
        // cancelAndJoin waits until the earlier job has fully finished, so that job cannot overlap
        // the new acquisition. A null job skips this step.
        previousJob?.cancelAndJoin()
        // The unnamed arguments bind by position: the two false values and 20000L fill the
        // twelfth, thirteenth and sixteenth parameters. Reordering acquireDeviceLocation's
        // parameters would silently rebind them.
        acquireDeviceLocation(
            acquisitionMutex = locationAcquisitionMutex,
            consumerMutex = locationUpdateMutex,
            scope = scope,
            snackbarHostState = snackbarHostState,
            entryGeneration = entryGeneration,
            locationRequestVersion = locationRequestVersion,
            isGettingLocation = isGettingLocation,
            scientificGpsLocationSource = scientificGpsLocationSource,
            fusedLocationSource = fusedLocationSource,
            locationData = locationData,
            context = context,
            false,
            20000L,
            generation = generation,
            requestVersion = requestVersion,
            false
        )
    }
}

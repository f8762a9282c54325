/*
 * Restarts a device location request by waiting for any earlier acquisition job to finish
 * cancelling. It then passes all the shared state, plus the generation and request version the
 * caller captured, to acquireDeviceLocation.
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

internal suspend fun AcquireLocationCoroutine(
    previousJob: Job?,
    generation: Int,
    requestVersion: Int,
    locationAcquisitionMutex: Mutex,
    locationUpdateMutex: Mutex,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    entryGeneration: MutableIntState,
    locationRequestVersion: MutableIntState,
    isGettingLocation: MutableState<Boolean>,
    scientificGpsLocationSource: ScientificGpsLocationSource,
    fusedLocationSource: FusedCurrentLocationSource,
    locationData: MutableState<LocationData?>,
    context: Context
) {
    // Joining after cancelling makes sure the old job has fully stopped before the new request
    // begins. A null job goes straight to the new request.
    previousJob?.cancelAndJoin()
    acquireDeviceLocation(
        locationAcquisitionMutex,
        locationUpdateMutex,
        scope,
        snackbarHostState,
        entryGeneration,
        locationRequestVersion,
        isGettingLocation,
        scientificGpsLocationSource,
        fusedLocationSource,
        locationData,
        context,
        generation,
        requestVersion
    )
}

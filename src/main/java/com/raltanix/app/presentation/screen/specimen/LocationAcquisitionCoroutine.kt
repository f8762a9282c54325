/*
 * Restarts device-location acquisition. It waits for any earlier acquisition job to stop, then
 * hands every state holder, mutex and location source to acquireDeviceLocation. The caller's
 * generation and request version go along with them.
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

suspend fun LocationAcquisitionCoroutine(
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
    // cancelAndJoin suspends until the old job has fully finished, so it is done before the new
    // request begins; a null job skips straight to acquisition.
    previousJob?.cancelAndJoin()
    // generation and requestVersion are the values the caller captured, passed last and unchanged,
    // not re-read here from entryGeneration or locationRequestVersion.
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
        requestVersion,
    )
}

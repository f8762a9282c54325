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

// Stops any earlier location request before starting a new one for this entry
val continueEntrySuspend: suspend (
    previousLocationJob: Job?,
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
    locationData: MutableState<GeocodeResult?>,
    context: Context,
) -> Unit = { previousLocationJob, generation, requestVersion, locationAcquisitionMutex, locationUpdateMutex, scope,
    snackbarHostState, entryGeneration, locationRequestVersion, isGettingLocation, scientificGpsLocationSource,
    fusedLocationSource, locationData, context ->
    previousLocationJob?.cancelAndJoin()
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
        false,
        20000L,
        generation,
        requestVersion,
        false,
    )
}

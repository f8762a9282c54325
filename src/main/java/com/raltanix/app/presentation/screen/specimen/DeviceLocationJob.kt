/*
 * Packages one device-location request as an object. The constructor captures the entry generation
 * and request version current when the request was issued, along with the two mutexes, the shared
 * Compose states and both location sources. run forwards all of them to acquireDeviceLocation.
 * SpecimenLocationLoader builds one of these per request inside a launched coroutine and joins it.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.location.FusedCurrentLocationSource
import com.raltanix.app.data.location.ScientificGpsLocationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

internal class DeviceLocationJob(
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
    private val locationData: MutableState<ScientificCoordinate?>,
    private val context: Context,
) {
    /**
     * Suspends until acquireDeviceLocation returns. The captured generation and requestVersion are
     * passed last, alongside the live entryGeneration and locationRequestVersion states they were
     * read from.
     */
    suspend fun run() {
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
}

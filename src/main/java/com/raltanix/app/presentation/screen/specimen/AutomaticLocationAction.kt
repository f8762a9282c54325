/*
 * Runs as a zero-argument action that either starts a location acquisition or asks for location
 * permission. The check looks only at fine location. When it is granted, the action reads the
 * current entry generation and bumps the shared request version. It then launches
 * AcquireLocationCoroutine in the given scope, passing those numbers, the job it replaces, and the
 * shared mutexes and state holders. The new job is stored in automaticLocationJobRef, so later
 * calls can reach it.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.location.FusedCurrentLocationSource
import com.raltanix.app.data.location.ScientificGpsLocationSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** 已授予精确定位权限时以新的请求版本启动定位任务，否则请求定位权限。 */
class AutomaticLocationAction(
    private val context: Context,
    private val automaticLocationJobRef: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val entryGeneration: androidx.compose.runtime.MutableIntState,
    private val locationRequestVersion: androidx.compose.runtime.MutableIntState,
    private val locationAcquisitionMutex: Mutex,
    private val locationUpdateMutex: Mutex,
    private val snackbarHostState: SnackbarHostState,
    private val isGettingLocation: androidx.compose.runtime.MutableState<Boolean>,
    private val scientificGpsLocationSource: ScientificGpsLocationSource,
    private val fusedLocationSource: FusedCurrentLocationSource,
    private val locationData: androidx.compose.runtime.MutableState<LocationData?>,
) : () -> Unit {
    override fun invoke() {
        val coarse = android.Manifest.permission.ACCESS_COARSE_LOCATION
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
            // Read at tap time, so the coroutine holds the generation that was current when this
            // request began.
            val requestGeneration = entryGeneration.intValue
            // The version is incremented before it is read, so each launch gets a number above
            // every earlier one. For example, version 3 becomes 4 and the coroutine receives 4.
            locationRequestVersion.intValue += 1
            val requestVersion = locationRequestVersion.intValue
            val previousJob = automaticLocationJobRef.value
            automaticLocationJobRef.value = scope.launch {
                AcquireLocationCoroutine(previousJob, requestGeneration, requestVersion, locationAcquisitionMutex, locationUpdateMutex, scope, snackbarHostState, entryGeneration, locationRequestVersion, isGettingLocation, scientificGpsLocationSource, fusedLocationSource, locationData, context)
            }
        } else {
            // Coarse-only permission still reaches this branch, because only fine location was
            // checked, and both permissions are requested again.
            locationPermissionLauncher.launch(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, coarse))
        }
    }
}

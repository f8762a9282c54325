/*
 * Click handler for confirming photos. With no photos it only shows a snackbar. Otherwise it sets
 * the step state, checks the fine-location permission and snapshots the entry generation and
 * photos. It then launches SpecimenLocationLoader in the given scope, handing it all the shared
 * states, mutexes and location sources.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import com.raltanix.app.data.location.ScientificGpsLocationSource
import com.raltanix.app.data.location.FusedCurrentLocationSource

class LocationAcquisitionAction(private val photos: SnapshotStateList<Uri>, private val scope: CoroutineScope, private val context: Context, private val snackbarHostState: SnackbarHostState, private val currentStep: MutableState<Int>, private val entryGeneration: MutableIntState, private val automaticLocationJobRef: MutableState<Job?>, private val locationUpdateMutex: Mutex, private val locationData: MutableState<GeocodeResult?>, private val locationRequestVersion: MutableIntState, private val locationAcquisitionMutex: Mutex, private val isGettingLocation: MutableState<Boolean>, private val scientificGpsLocationSource: ScientificGpsLocationSource, private val fusedLocationSource: FusedCurrentLocationSource) : Function0<Unit> {
    /** 确认照片后进入定位步骤，并按定位权限启动位置采集；没有照片时只提示 */
    override fun invoke() {
        if (photos.isEmpty()) {
            // The snackbar call runs in a launched coroutine, so invoke returns at once. Nothing
            // else changes when the list is empty.
            scope.launch { snackbarHostState.showPhotoRequired() }
            return
        }
        currentStep.value = 1
        // 0 is PackageManager.PERMISSION_GRANTED, so this is true only when fine location is
        // already granted. No permission is requested here.
        val hasFinePermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
        // The value read now is passed together with the live entryGeneration holder. The loader
        // therefore gets both the click-time generation and the current one.
        val generation = entryGeneration.intValue
        // toList copies the list, so later edits to photos do not change the list the loader was
        // given.
        val capturedPhotos = photos.toList()
        val scope = scope
        scope.launch { SpecimenLocationLoader(automaticLocationJobRef, generation, hasFinePermission, scope, capturedPhotos, context, locationUpdateMutex, snackbarHostState, entryGeneration, locationData, locationRequestVersion, locationAcquisitionMutex, isGettingLocation, scientificGpsLocationSource, fusedLocationSource, photos).run() }
    }
}

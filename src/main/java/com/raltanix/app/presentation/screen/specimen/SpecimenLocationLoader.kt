/*
 * Resolves a coordinate for a specimen entry in two stages. It first waits for any earlier
 * automatic job. Then, if there is no fix and fine location is granted, it bumps the request
 * version, runs a DeviceLocationJob, records that job in automaticLocationJobRef and joins it. If
 * there is still no fix, it reads EXIF locations from the entry's photos and writes the first one
 * it finds under locationUpdateMutex. A snackbar is shown when no fix results.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.raltanix.app.data.location.FusedCurrentLocationSource
import com.raltanix.app.data.location.ScientificGpsLocationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SpecimenLocationLoader(
    private val automaticLocationJobRef: MutableState<Job?>,
    private val generation: Int,
    private val hasFineLocation: Boolean,
    private val scope: CoroutineScope,
    private val entryPhotos: List<Uri>,
    private val context: Context,
    private val locationUpdateMutex: Mutex,
    private val snackbarHostState: SnackbarHostState,
    private val entryGeneration: MutableIntState,
    private val locationData: MutableState<ScientificCoordinate?>,
    private val locationRequestVersion: MutableIntState,
    private val locationAcquisitionMutex: Mutex,
    private val isGettingLocation: MutableState<Boolean>,
    private val scientificGpsLocationSource: ScientificGpsLocationSource,
    private val fusedLocationSource: FusedCurrentLocationSource,
    private val photos: SnapshotStateList<Uri>,
) {
    suspend fun run() {
        // Joining the previous automatic job first keeps automatic requests from overlapping. If
        // the entry was replaced in the meantime, so that generation no longer equals
        // entryGeneration, this run stops.
        automaticLocationJobRef.value?.join()
        if (generation != entryGeneration.intValue) return
        if (!(locationData.value?.hasFix() == true) && hasFineLocation) {
            // Incrementing and then reading gives this request a fresh version. For example, 3
            // becomes 4 and the job carries 4; a later request would raise it to 5.
            locationRequestVersion.intValue += 1
            val requestVersion = locationRequestVersion.intValue
            val locationJob = scope.launch {
                DeviceLocationJob(
                    generation,
                    requestVersion,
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
                ).run()
            }
            // Storing the job lets the next loader run join it at the top of run().
            automaticLocationJobRef.value = locationJob
            locationJob.join()
        }
        if ((locationData.value?.hasFix() == true)) return

        // Fall back to the first photo that carries an EXIF location
        var foundLocation: ScientificCoordinate? = null
        var sourceUri: Uri? = null
        for (uri in entryPhotos.asSequence()) {
            foundLocation = extractExifLocation(context, uri)
            if (foundLocation != null) {
                sourceUri = uri
                break
            }
        }
        val resolvedLocation = foundLocation
        if (resolvedLocation != null) {
            locationUpdateMutex.withLock {
                // The conditions are rechecked under the lock because state may have changed since
                // the scan. The entry must be the same generation, the source photo must still be
                // in the live photo list, and no fix may have arrived from the device job.
                if (generation == entryGeneration.intValue &&
                    photos.contains(sourceUri) &&
                    !(locationData.value?.hasFix() == true)
                ) {
                    locationData.value = resolvedLocation
                }
            }
        }
        if (!(locationData.value?.hasFix() == true)) {
            snackbarHostState.showSnackbar("\u6682\u672a\u53d6\u5f97\u5750\u6807\uff1b\u53ef\u7ee7\u7eed\u5f55\u5165\u5e76\u4fdd\u5b58\uff0c\u7a0d\u540e\u518d\u8865\u5145\u4f4d\u7f6e")
        }
    }
}

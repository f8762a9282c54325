/*
 * Builds the callback that resets the specimen entry screen and restarts location. It first bumps
 * the suggestion request id and cancels the suggestion job, then clears the suggestion lists and
 * flags. It empties every form field and photo, and increments entryGeneration and
 * locationRequestVersion. It clears location, submission and upload state, sets trackedUploadId to
 * 0, hides the upload banner and returns to step 0. It then launches ContinueEntryCoroutine.
 * Automatic location restarts only when fine location permission is granted.
 */
package com.raltanix.app.presentation.screen.specimen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import com.raltanix.app.data.location.FusedCurrentLocationSource
import com.raltanix.app.data.location.ScientificGpsLocationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** 重置标本录入页表单，并递增录入代数与定位请求版本。 */
internal fun ResetSpecimenFormAction(
    suggestionRequestGate: LatestRequestTracker,
    suggestionJobRef: MutableState<Job?>,
    photos: SnapshotStateList<Uri>,
    automaticLocationJobRef: MutableState<Job?>,
    scope: CoroutineScope,
    context: Context,
    chineseSuggestions: MutableState<List<SpeciesSuggestion>>,
    latinSuggestions: MutableState<List<SpeciesSuggestion>>,
    showChineseSuggestions: MutableState<Boolean>,
    showLatinSuggestions: MutableState<Boolean>,
    isChineseSuggestionLoading: MutableState<Boolean>,
    isLatinSuggestionLoading: MutableState<Boolean>,
    specimenCode: MutableState<String>,
    chineseName: MutableState<String>,
    latinName: MutableState<String>,
    familyChinese: MutableState<String>,
    familyLatin: MutableState<String>,
    orderChinese: MutableState<String>,
    orderLatin: MutableState<String>,
    isIdentified: MutableState<Boolean>,
    habitatType: MutableState<String>,
    substrateType: MutableState<String>,
    growthHabit: MutableState<String>,
    valueType: MutableState<String>,
    description: MutableState<String>,
    entryGeneration: MutableIntState,
    locationRequestVersion: MutableIntState,
    locationData: MutableState<LocationData?>,
    isSubmitted: MutableState<Boolean>,
    successMessage: MutableState<String>,
    trackedUploadId: MutableState<Int?>,
    uploadBannerDismissed: MutableState<Boolean>,
    currentStep: MutableState<Int>,
    snackbarHostState: SnackbarHostState,
    locationAcquisitionMutex: Mutex,
    locationUpdateMutex: Mutex,
    isGettingLocation: MutableState<Boolean>,
    scientificGpsLocationSource: ScientificGpsLocationSource,
    fusedLocationSource: FusedCurrentLocationSource,
): () -> Unit = {
    suggestionRequestGate.latestRequestId.incrementAndGet()
    suggestionJobRef.value?.cancel()
    chineseSuggestions.value = emptyList()
    latinSuggestions.value = emptyList()
    showChineseSuggestions.value = false
    showLatinSuggestions.value = false
    isChineseSuggestionLoading.value = false
    isLatinSuggestionLoading.value = false

    specimenCode.value = ""
    chineseName.value = ""
    latinName.value = ""
    familyChinese.value = ""
    familyLatin.value = ""
    orderChinese.value = ""
    orderLatin.value = ""
    isIdentified.value = false
    habitatType.value = ""
    substrateType.value = ""
    growthHabit.value = ""
    valueType.value = ""
    description.value = ""
    photos.clear()
    entryGeneration.intValue += 1
    locationRequestVersion.intValue += 1
    val oldAutomaticJob = automaticLocationJobRef.value
    // 清空已有的定位数据。
    locationData.value = null
    isSubmitted.value = false
    successMessage.value = ""

    // 清空上传跟踪状态、隐藏上传横幅，并回到第一步。
    trackedUploadId.value = 0
    uploadBannerDismissed.value = true
    currentStep.value = 0

    scope.launch {
        // ContinueEntryCoroutine returns a function that is invoked inside this coroutine. The job
        // is not kept, so nothing here can cancel it later.
        ContinueEntryCoroutine(context, snackbarHostState, specimenCode)()
    }

    val hasSystemLocationPermission =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
    if (hasSystemLocationPermission) {
        // These values are read after the increments above, so a generation of 3 before the reset
        // is 4 here. continueEntrySuspend receives these snapshots alongside the live states.
        val resetEntryGeneration = entryGeneration.intValue
        val resetLocationVersion = locationRequestVersion.intValue
        // On this branch the previous job is not cancelled here. It is handed to
        // continueEntrySuspend as oldAutomaticJob, and the reference is replaced with the new job.
        automaticLocationJobRef.value =
            scope.launch {
                continueEntrySuspend(
                    oldAutomaticJob,
                    resetEntryGeneration,
                    resetLocationVersion,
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
                )
            }
    } else {
        // Without permission no new job starts, so the old one is cancelled and the reference is
        // cleared.
        oldAutomaticJob?.cancel()
        automaticLocationJobRef.value = null
    }
}

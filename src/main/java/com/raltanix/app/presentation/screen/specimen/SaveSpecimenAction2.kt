/*
 * Runs the save for the specimen identified by specimenId as a callable action that reads and
 * writes state holders shared with the screen. It first refuses to run while a save, photo
 * deletion or photo replacement is in progress, then checks the date, unsaved changes, coordinates
 * and altitude in that order. The first failing check shows a snackbar from a launched coroutine
 * and stops. When all pass, it clears focus, stops suggestion and address work, closes every
 * popup, gathers the field values and sets the saving flag before launching the save coroutine.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.model.Specimen
import app.text.TextProvider
import androidx.navigation.NavController
import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.data.location.LocationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit so an instance can be passed wherever a no-argument callback is expected.
 * Every parameter is a state holder or dependency read on each call, so one instance always acts
 * on the screen's current state.
 */
internal class SaveSpecimenAction2(
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val suggestionRequestGate: LatestRequestTracker,
    private val suggestionJob: MutableState<Job?>,
    private val addressQueryJob: MutableState<Job?>,
    private val isSaving: MutableState<Boolean>,
    private val deletingPhotoCount: MutableIntState,
    private val replacingPhotoBusy: MutableState<Boolean>,
    private val collectDate: MutableState<String>,
    private val snackbarHostState: SnackbarHostState,
    private val initialSnapshot: MutableState<List<String>?>,
    private val newPhotos: MutableState<List<Uri>>,
    private val collectorName: MutableState<String>,
    private val collectLocation: MutableState<String>,
    private val chineseName: MutableState<String>,
    private val latinName: MutableState<String>,
    private val familyChinese: MutableState<String>,
    private val familyLatin: MutableState<String>,
    private val orderChinese: MutableState<String>,
    private val orderLatin: MutableState<String>,
    private val identifyMethod: MutableState<String>,
    private val identifier: MutableState<String>,
    private val identifyFailed: MutableState<String>,
    private val museumNumber: MutableState<String>,
    private val storageArea: MutableState<String>,
    private val habitatType: MutableState<String>,
    private val substrateType: MutableState<String>,
    private val growthHabit: MutableState<String>,
    private val valueType: MutableState<String>,
    private val altitude: MutableState<String>,
    private val description: MutableState<String>,
    private val longitude: MutableState<String>,
    private val latitude: MutableState<String>,
    private val isPublic: MutableState<Boolean>,
    private val showChineseSuggestions: MutableState<Boolean>,
    private val showLatinSuggestions: MutableState<Boolean>,
    private val isChineseSuggestionLoading: MutableState<Boolean>,
    private val isLatinSuggestionLoading: MutableState<Boolean>,
    private val showDatePicker: MutableState<Boolean>,
    private val showHabitatDropdown: MutableState<Boolean>,
    private val showSubstrateDropdown: MutableState<Boolean>,
    private val showHabitDropdown: MutableState<Boolean>,
    private val showValueDropdown: MutableState<Boolean>,
    private val showIdentifyMethodDropdown: MutableState<Boolean>,
    private val specimenId: Int,
    private val context: Context,
    private val textProvider: TextProvider,
    private val navController: NavController,
    private val locationWasEdited: MutableState<Boolean>,
    private val loadedSpecimen: MutableState<Specimen?>,
    private val editedAddressProvenance: MutableState<AddressResolutionProvenance?>,
    private val saveFeedbackVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // 正在保存、删除照片或替换照片时不执行保存。
        if (isSaving.value || deletingPhotoCount.intValue > 0 || replacingPhotoBusy.value) return
        // 保存前先校验采集日期。
        val dateValidationResult = LocationUtils.validateCollectionDate(collectDate.value)
        // validateCollectionDate returns null for an acceptable date and otherwise the message to
        // show, which goes straight to the snackbar.
        if (dateValidationResult != null) {
            // Snackbars are shown from a launched coroutine, so invoke itself returns at once
            // without suspending.
            scope.launch { showSnackbarMessage(snackbarHostState, dateValidationResult) }
            return
        }
        // 初始快照存在且字段无变化时提示无需保存。
        if (initialSnapshot.value != null && !hasUnsavedChanges(
                initialSnapshot, newPhotos, collectorName, collectDate, collectLocation, chineseName,
                latinName, familyChinese, familyLatin, orderChinese, orderLatin, identifyMethod,
                identifier, identifyFailed, museumNumber, storageArea, habitatType, substrateType,
                growthHabit, valueType, altitude, description, longitude, latitude, isPublic
            )
        ) {
            // When the snapshot is still null the comparison is skipped and the save goes ahead,
            // so this message can only appear once a snapshot exists.
            scope.launch { noChangesSnackbarCoroutine(snackbarHostState) }
            return
        }

        // 手动输入的坐标先做格式校验。
        val locationResult = LocationUtils.validateManualLocation(latitude.value, longitude.value)
        // The result carries isValid together with the parsed latitude and longitude; the checks
        // below and the save use these numbers rather than the raw strings.
        if (!locationResult.isValid) {
            scope.launch { showLocationErrorSnackbar(snackbarHostState, locationResult) }
            return
        }
        // 坐标为 0,0 时阻止保存。
        if (locationResult.latitude == 0.0 && locationResult.longitude == 0.0) {
            // Both parsed values must equal 0.0 exactly to block, so a latitude of 0.0 with a
            // longitude of 10.5 passes.
            scope.launch(block = InvalidCoordinateSnackbarCoroutine(snackbarHostState))
            return
        }
        val altitudeValue = altitude.value.toDoubleOrNull()
            ?.takeIf { altitude.value.isNotBlank() && it.isFinite() }
        // 海拔输入存在但不是有效数字时阻止保存。
        if (altitude.value.isNotBlank() && altitudeValue == null) {
            scope.launch(block = AltitudeInvalidSnackbarCoroutine(snackbarHostState))
            return
        }

        // 保存时清除输入焦点。
        focusManager.clearFocus(force = true)
        // 作废进行中的联想请求，并取消联想与地址查询任务。
        suggestionRequestGate.latestRequestId.incrementAndGet()
        // A null job means nothing is running, and the ?. call skips it.
        suggestionJob.value?.cancel()
        addressQueryJob.value?.cancel()
        // 保存时关闭一切候选项、进度和下拉菜单。
        showChineseSuggestions.value = false
        showLatinSuggestions.value = false
        isChineseSuggestionLoading.value = false
        isLatinSuggestionLoading.value = false
        showDatePicker.value = false
        showHabitatDropdown.value = false
        showSubstrateDropdown.value = false
        showHabitDropdown.value = false
        showValueDropdown.value = false
        showIdentifyMethodDropdown.value = false

        // Gathers the same fields used in the change comparison above, minus the snapshot and the
        // photo list.
        val fieldValues = collectFieldValues(
            collectorName, collectDate, collectLocation, chineseName, latinName, familyChinese,
            familyLatin, orderChinese, orderLatin, identifyMethod, identifier, identifyFailed,
            museumNumber, storageArea, habitatType, substrateType, growthHabit, valueType, altitude,
            description, longitude, latitude, isPublic
        )
        // 保存前复制当前照片列表。
        val photosForSave = newPhotos.value.toList()
        // Set synchronously before launching, so a second call arriving before the coroutine runs
        // is stopped by the isSaving guard at the top.
        isSaving.value = true
        // The photo list was copied outside this block, so the save works from the list as it
        // stood when invoke ran.
        scope.launch {
            // Most fields go in as plain values read when the coroutine body runs, while
            // initialSnapshot, newPhotos, saveFeedbackVisible and isSaving go in as state holders;
            // locationResult and altitudeValue pass the already parsed numbers.
            saveSpecimenCoroutine(
                locationResult, altitudeValue, specimenId,
                photosForSave, context, fieldValues, snackbarHostState, textProvider, navController,
                locationWasEdited.value, loadedSpecimen.value, editedAddressProvenance.value, collectDate.value,
                collectLocation.value, chineseName.value, latinName.value, familyChinese.value, familyLatin.value, orderChinese.value,
                orderLatin.value, identifyMethod.value, identifier.value, identifyFailed.value, museumNumber.value, storageArea.value,
                habitatType.value, substrateType.value, growthHabit.value, valueType.value, altitude.value, description.value,
                isPublic.value, initialSnapshot, newPhotos, saveFeedbackVisible, isSaving
            )
        }
    }
}

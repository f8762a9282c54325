/*
 * Shared helpers for the specimen edit screen, working on Compose MutableState holders that the
 * caller owns and passes in. collectFieldValues and hasUnsavedChanges track unsaved edits by
 * comparing a positional list of form values against an earlier snapshot. savePendingImages and
 * reloadPendingPhotos prepare, upload and reload photos, and each re-reads AuthManager.user to
 * confirm that results still belong to the account that started the work. searchSpeciesSuggestions
 * and resetFormFromDraft share a LatestRequestTracker counter and a Job reference: each call bumps
 * the counter and cancels the job, so only the newest request may write suggestion state.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.Specimen
import app.model.SpecimenImage
import com.raltanix.app.data.local.PendingImage
import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The order here must match the order used to build the initial snapshot, because hasUnsavedChanges
 * compares the two lists by position. showLoading is included as text, so toggling it also counts
 * as an edit.
 */
fun collectFieldValues(
    chineseName: MutableState<String>,
    latinName: MutableState<String>,
    familyChinese: MutableState<String>,
    familyLatin: MutableState<String>,
    orderChinese: MutableState<String>,
    orderLatin: MutableState<String>,
    habitatAddress: MutableState<String>,
    habitatEnvironment: MutableState<String>,
    habitatType: MutableState<String>,
    habitatCharacteristic: MutableState<String>,
    associatedPlants: MutableState<String>,
    associatedAnimals: MutableState<String>,
    altitude: MutableState<String>,
    ph: MutableState<String>,
    phReport: MutableState<String>,
    soilColor: MutableState<String>,
    soilSample: MutableState<String>,
    manualSoilSample: MutableState<String>,
    isSoilForm: MutableState<String>,
    ediblePhoto: MutableState<String>,
    authorDate: MutableState<String>,
    geologicalAge: MutableState<String>,
    showLoading: MutableState<Boolean>,
): List<String> {
    // The list has 23 entries: 22 field strings in parameter order, then the boolean as "true" or
    // "false".
    return listOf(
        chineseName.value,
        latinName.value,
        familyChinese.value,
        familyLatin.value,
        orderChinese.value,
        orderLatin.value,
        habitatAddress.value,
        habitatEnvironment.value,
        habitatType.value,
        habitatCharacteristic.value,
        associatedPlants.value,
        associatedAnimals.value,
        altitude.value,
        ph.value,
        phReport.value,
        soilColor.value,
        soilSample.value,
        manualSoilSample.value,
        isSoilForm.value,
        ediblePhoto.value,
        authorDate.value,
        geologicalAge.value,
        showLoading.value.toString(),
    )
}

/**
 * Reports true when photos are queued or any field differs from the snapshot. Until a snapshot has
 * been captured it always reports false, so an unloaded form never triggers a discard prompt.
 */
fun hasUnsavedChanges(
    initialSnapshot: MutableState<List<String>?>,
    imageUris: MutableState<List<Uri>>,
    chineseName: MutableState<String>,
    latinName: MutableState<String>,
    familyChinese: MutableState<String>,
    familyLatin: MutableState<String>,
    orderChinese: MutableState<String>,
    orderLatin: MutableState<String>,
    habitatAddress: MutableState<String>,
    habitatEnvironment: MutableState<String>,
    habitatType: MutableState<String>,
    habitatCharacteristic: MutableState<String>,
    associatedPlants: MutableState<String>,
    associatedAnimals: MutableState<String>,
    altitude: MutableState<String>,
    ph: MutableState<String>,
    phReport: MutableState<String>,
    soilColor: MutableState<String>,
    soilSample: MutableState<String>,
    manualSoilSample: MutableState<String>,
    isSoilForm: MutableState<String>,
    ediblePhoto: MutableState<String>,
    authorDate: MutableState<String>,
    geologicalAge: MutableState<String>,
    showLoading: MutableState<Boolean>,
): Boolean {
    val initial = initialSnapshot.value ?: return false
    // Any selected image URI counts as a change even if every field matches. Otherwise List !=
    // compares element by element, so one changed field at any position makes the result true.
    return imageUris.value.isNotEmpty() || collectFieldValues(
        chineseName, latinName, familyChinese, familyLatin,
        orderChinese, orderLatin, habitatAddress, habitatEnvironment,
        habitatType, habitatCharacteristic, associatedPlants, associatedAnimals,
        altitude, ph, phReport, soilColor, soilSample, manualSoilSample,
        isSoilForm, ediblePhoto, authorDate, geologicalAge, showLoading,
    ) != initial
}

/**
 * These accessors only read or write state.value. The save and upload setters are also used below
 * to flip the Chinese and Latin suggestion loading flags.
 */
fun setSaveInProgress(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun isSaveInProgress(state: MutableState<Boolean>): Boolean = state.value

fun setShowImagePicker(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun isShowImagePicker(state: MutableState<Boolean>): Boolean = state.value

fun setShowDeleteDialog(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun isShowDeleteDialog(state: MutableState<Boolean>): Boolean = state.value

fun setUploadInProgress(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun isShowDiscardDialog(state: MutableState<Boolean>): Boolean = state.value

fun isShowLoading(state: MutableState<Boolean>): Boolean = state.value

fun isShowSuccess(state: MutableState<Boolean>): Boolean = state.value

/**
 * Returns the number of images that did not upload. URIs skipped because the user changed are not
 * added to the prepared list, so they count neither as uploads nor as failures.
 */
suspend fun savePendingImages(
    context: Context,
    specimenId: Int,
    uris: List<Uri>,
): Int {
    // 记录发起保存时的用户，准备图片时据此校验归属。
    val ownerUserId = AuthManager.user?.id
    // Preparation runs under NonCancellable on the IO dispatcher, so every kept URI is prepared
    // even if the caller is cancelled meanwhile. The uploads below run outside that block and can
    // still be cancelled.
    val prepared = withContext(NonCancellable + Dispatchers.IO) {
        val result = ArrayList<PendingImage?>(uris.size)
        uris.forEach { uri ->
            val ownerStillValid = ownerUserId == null || run {
                val latest = AuthManager.user
                latest != null && latest.id == ownerUserId
            }
            // This skips only the current URI. Because the check repeats per URI, every later URI
            // is also skipped while a different account is signed in.
            if (!ownerStillValid) return@forEach
            result.add(
                ImageStateUtils.prepareImageForUpload(
                    context = context,
                    ownerUserId = ownerUserId,
                    specimenId = specimenId,
                    clientId = UUID.randomUUID().toString(),
                    uriString = uri.toString(),
                ),
            )
        }
        result
    }
    var failed = 0
    // A null from prepareImageForUpload counts as a failure. File names use the index in the
    // prepared list: for three URIs where the second prepares to null, photo_1.jpg and photo_3.jpg
    // are uploaded and the method returns 1.
    prepared.forEachIndexed { i, upload ->
        val ok = upload?.let {
            withContext(Dispatchers.IO) {
                uploadImage(context, it, "photo_${i + 1}.jpg")
            }
        } ?: false
        if (!ok) failed++
    }
    return failed
}

private val habitatCharacteristicOptions: List<String> = listOf(
    "单生", "散生", "群生", "丛生", "簇生", "叠生",
)

private val valueTypeChoices: List<String> = listOf(
    "食用", "药用", "有毒", "可栽培", "食毒不明",
)

private val isFormOptions: List<String> = listOf(
    "形态学鉴定", "分子鉴定", "多相鉴定",
)

/**
 * Bumping the counter and cancelling the job makes any in-flight suggestion search drop its
 * result, so it cannot overwrite the names applied here.
 */
fun resetFormFromDraft(
    suggestionRequestGate: LatestRequestTracker,
    suggestionJobRef: MutableState<Job?>,
    chineseName: MutableState<String>,
    latinName: MutableState<String>,
    familyChinese: MutableState<String>,
    familyLatin: MutableState<String>,
    orderChinese: MutableState<String>,
    orderLatin: MutableState<String>,
    showChineseSuggestions: MutableState<Boolean>,
    showLatinSuggestions: MutableState<Boolean>,
    isChineseSuggestionLoading: MutableState<Boolean>,
    isLatinSuggestionLoading: MutableState<Boolean>,
    suggestionDraft: SpeciesSuggestion,
) {
    suggestionRequestGate.latestRequestId.incrementAndGet()
    suggestionJobRef.value?.cancel()
    // Names are overwritten only when the draft has a non-blank Chinese or Latin name. A null name
    // keeps the current value, but null family and order values clear those fields to empty
    // strings.
    if (!suggestionDraft.chineseName.isNullOrBlank() || !suggestionDraft.latinName.isNullOrBlank()) {
        chineseName.value = suggestionDraft.chineseName ?: chineseName.value
        latinName.value = suggestionDraft.latinName ?: latinName.value
        familyChinese.value = suggestionDraft.familyChinese ?: ""
        familyLatin.value = suggestionDraft.familyLatin ?: ""
        orderChinese.value = suggestionDraft.orderChinese ?: ""
        orderLatin.value = suggestionDraft.orderLatin ?: ""
    }

    // Closes both suggestion lists and clears both loading flags whether or not any field changed.
    showChineseSuggestions.value = false
    showLatinSuggestions.value = false
    setSaveInProgress(isChineseSuggestionLoading, false)
    setUploadInProgress(isLatinSuggestionLoading, false)
}

fun getSpecimenState(state: MutableState<Specimen?>): Specimen? = state.value

fun isSpecimenFlag(state: MutableState<Boolean>): Boolean = state.value

fun setSpecimenFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun getLocationState(state: MutableState<AddressResolutionProvenance?>): AddressResolutionProvenance? = state.value

fun reloadPendingPhotos(
    scope: CoroutineScope,
    specimenId: Int,
    snackbarHostState: SnackbarHostState,
    context: Context,
    pendingPhotos: MutableState<List<PendingImage>>,
    existingImages: MutableState<List<SpecimenImage>>,
    refreshServer: Boolean,
) {
    // Does nothing when no user is signed in, because pending uploads are stored per owner.
    val ownerUserId = AuthManager.user?.id ?: return
    scope.launch {
        val latest = withContext(Dispatchers.IO) {
            PendingUploadStore.listActiveForSpecimen(context, ownerUserId, specimenId)
        }
        // 并发与切号保护：异步返回时须确认读取确属当前用户，否则丢弃本次结果。
        val stillSameUser = AuthManager.user?.id == ownerUserId
        // If the account changed during the read, the loaded list is discarded and the pending
        // photos stay as they were.
        if (stillSameUser) {
            pendingPhotos.value = latest
        }
        // The local pending list is refreshed even when the server refresh is not requested.
        if (!refreshServer) return@launch
        try {
            val response = ApiClient.apiService.getSpecimenWithCacheControl(
                specimenId,
                "no-cache, no-store, must-revalidate",
            )
            // Existing images are replaced only when the HTTP response succeeded and the same user
            // is still signed in. A null images list becomes empty, and a null body leaves the
            // images untouched. A successful response after an account switch also takes the else
            // branch and shows the failure snackbar.
            if (response.raw().isSuccessful && AuthManager.user?.id == ownerUserId) {
                response.body()?.data?.let { specimen ->
                    existingImages.value = specimen.images ?: emptyList()
                }
            } else {
                snackbarHostState.showSnackbar("刷新服务器照片失败，请重试")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled scope ends the coroutine instead of
            // showing an error snackbar.
            if (e is CancellationException) throw e
            snackbarHostState.showSnackbar("刷新服务器照片失败，请重试")
        }
    }
}

/**
 * Debounces suggestion lookups. Every call clears both languages' lists and loading flags before
 * starting, so only one language's results are ever shown at a time.
 */
fun searchSpeciesSuggestions(
    requestGate: LatestRequestTracker,
    searchJob: MutableState<Job?>,
    scope: CoroutineScope,
    isChineseLoading: MutableState<Boolean>,
    isLatinLoading: MutableState<Boolean>,
    chineseSuggestions: MutableState<List<SpeciesSuggestion>>,
    latinSuggestions: MutableState<List<SpeciesSuggestion>>,
    showChineseSuggestions: MutableState<Boolean>,
    showLatinSuggestions: MutableState<Boolean>,
    context: Context,
    chineseErrorMsg: MutableState<String?>,
    latinErrorMsg: MutableState<String?>,
    query: String,
    isChinese: Boolean,
) {
    // This id is compared after the delay, after the fetch and in finally. A newer call changes
    // the counter and invalidates this request at each of those points.
    val requestId = requestGate.latestRequestId.incrementAndGet()
    // 取消上一轮输入对应的 debounce，避免旧查询抖动（与物种候选搜索保持一致）。
    searchJob.value?.cancel()
    setSaveInProgress(isChineseLoading, false)
    setUploadInProgress(isLatinLoading, false)
    chineseSuggestions.value = emptyList()
    latinSuggestions.value = emptyList()
    showChineseSuggestions.value = false
    showLatinSuggestions.value = false
    // A blank query stops after the reset, without launching a search.
    if (query.isBlank()) {
        if (isChinese) {
            chineseSuggestions.value = emptyList()
            showChineseSuggestions.value = false
        } else {
            latinSuggestions.value = emptyList()
            showLatinSuggestions.value = false
        }
        return
    }

    searchJob.value = scope.launch {
        // Chinese input waits 350 ms and Latin input 250 ms. Typing again within that time cancels
        // this job before it fetches.
        delay(if (isChinese) 350 else 250)
        // 仅处理最新一轮请求，旧请求的结果直接丢弃。
        if (requestGate.latestRequestId.get() != requestId) return@launch
        // Both loading flags are set together regardless of which language is being searched.
        setSaveInProgress(isChineseLoading, true)
        setUploadInProgress(isLatinLoading, true)
        try {
            val data = filterSuggestions(context, query, isChinese)
            // A newer call may have started while filterSuggestions ran. Without this check, the
            // stale result would overwrite the newer request's lists.
            if (requestGate.latestRequestId.get() != requestId) return@launch
            val limit = 20
            // The filtered result is capped at 20 entries, and the list opens only when it has at
            // least one entry.
            val filtered = filterAndRefreshSuggestions(data, query, emptyList()).take(limit)

            if (isChinese) {
                chineseSuggestions.value = filtered
                showChineseSuggestions.value = filtered.isNotEmpty()
            } else {
                latinSuggestions.value = filtered
                showLatinSuggestions.value = filtered.isNotEmpty()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // On failure the list is opened anyway so the error message can be displayed in place
            // of suggestions.
            if (isChinese) {
                showChineseSuggestions.value = true
                chineseErrorMsg.value = e.message
            } else {
                showLatinSuggestions.value = true
                latinErrorMsg.value = e.message
            }
        } finally {
            // Only the latest request clears the loading flags, so a finishing stale request
            // cannot hide the spinner of a newer one that is still running.
            if (requestGate.latestRequestId.get() == requestId) {
                setSaveInProgress(isChineseLoading, false)
                setUploadInProgress(isLatinLoading, false)
            }
        }
    }
}

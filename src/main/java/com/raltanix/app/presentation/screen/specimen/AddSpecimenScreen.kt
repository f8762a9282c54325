/*
 * Implements the add-specimen page and its helpers: photos are taken or picked (at most nine), the
 * device is located, the form is filled in, and the specimen is saved to the offline store for a
 * later sync upload. The page's state lives in remembered MutableState holders that the composable
 * owns; it passes these holders by reference into action objects, so an action reads the current
 * value when it runs. Location requests are tagged with an entry generation and a request version
 * and run under two mutexes, so a late result never lands on a reset or newer form. Each save
 * first checks the code against the pending store (checkCodeThen), then submitSpecimen writes the
 * record and its photos on the IO dispatcher and schedules the sync.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.speech.SpeechRecognizer
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.window.Dialog
import com.raltanix.app.data.location.ExifLocationReadContinuation
import com.raltanix.app.data.location.FusedCurrentLocationSource
import com.raltanix.app.data.location.LocationResult2
import com.raltanix.app.data.location.PhotoExifLocationSource
import com.raltanix.app.data.location.RapidDeviceLocationCoroutine
import com.raltanix.app.data.location.SampleRequest
import com.raltanix.app.data.location.ScientificGpsLocationSource
import com.raltanix.app.data.location.reverseGeocodeContinuation
import com.raltanix.app.presentation.screen.specimen.UploadStateHolder.UploadState
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.text.LocalStrings
import com.raltanix.app.data.local.AppDatabase
import com.raltanix.app.data.local.OfflineSyncScheduler
import com.raltanix.app.data.local.PendingSpecimen
import com.raltanix.app.data.location.LocationFix
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.FieldSurveyRepository
import app.security.KeystoreCipher
import java.io.File
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The collecting place as the screen's pieces hold it, under the names they use for it. */
typealias GeocodeResult = LocationData
typealias ScientificCoordinate = LocationData

/** The code for a new specimen: the next one after the last code saved with the user's prefix. */
suspend fun fetchSpecimenCode(context: Context, snackbarHostState: SnackbarHostState): String =
    AuthManager.generateSpecimenCode()

/** Copies a photo into filesDir/offline_images and returns the copy's path, or null when it can't be read. */
fun copyUriToOfflineFile(context: Context, uri: Uri): String? = runCatching {
    // mkdirs's result is ignored; apply hands back the File whether the folder was just made or
    // already existed.
    val dir = File(context.filesDir, "offline_images").apply { mkdirs() }
    // A random UUID name means copying the same URI twice gives two separate files and never
    // overwrites an earlier copy.
    val target = File(dir, "${UUID.randomUUID()}.jpg")
    // A null stream from the resolver throws at !!, and runCatching turns that into a null result;
    // use closes both streams even when the copy fails.
    context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
    // The absolute path is what the caller stores, so the copy must stay under filesDir for later
    // reads.
    target.absolutePath
}.getOrNull()

/**
 * Saves the form as a pending specimen with its photos in the offline store, then schedules the
 * upload; the sync sends it to the server with createSpecimen.
 */
fun submitSpecimen(
    currentUserId: Int?,
    scope: CoroutineScope,
    isSubmitting: MutableState<Boolean>,
    isSubmitted: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    specimenCode: MutableState<String>,
    collectDate: MutableState<String>,
    locationData: MutableState<GeocodeResult?>,
    photos: SnapshotStateList<Uri>,
    activeSurveyUuid: MutableState<String?>,
    context: Context,
    chineseName: MutableState<String>,
    latinName: MutableState<String>,
    familyChinese: MutableState<String>,
    familyLatin: MutableState<String>,
    orderChinese: MutableState<String>,
    orderLatin: MutableState<String>,
    habitatType: MutableState<String>,
    substrateType: MutableState<String>,
    growthHabit: MutableState<String>,
    valueType: MutableState<String>,
    description: MutableState<String>,
    isIdentified: MutableState<Boolean>,
    tradeProductType: MutableState<String>,
    tradeSubType: MutableState<String>,
    collectorName: MutableState<String>,
    fieldSurveyRepository: FieldSurveyRepository,
    successMessage: MutableState<String>,
    forSale: Boolean,
    tradePrice: String,
    tradeQuantity: Int,
    tradeDescription: String,
) {
    // Re-entry guard, set synchronously before the coroutine starts, so a second tap in the same
    // frame returns here. On failure the catch block clears the flag; on success the flag is
    // handed to saveSpecimenLocal.
    if (isSubmitting.value) return
    isSubmitting.value = true
    // The trimmed code is saved; checkCodeThen checks the same trimmed value against the store, so
    // for example " A-01 " and "A-01" count as one code.
    val normalizedCode = specimenCode.value.trim()
    // The location and its fix are read once before launching, so a relocation that finishes
    // during the save cannot change the record half-way.
    val location = locationData.value
    val fix = location?.fix
    val provenance = location?.addressProvenance
    scope.launch {
        try {
            val pending = PendingSpecimen(
                0, UUID.randomUUID().toString(), currentUserId, activeSurveyUuid.value, normalizedCode,
                collectorName.value.takeIf { it.isNotBlank() }?.let { "enc:v1:${KeystoreCipher.encryptString(it)}" },
                collectDate.value, chineseName.value.ifBlank { null }, latinName.value.ifBlank { null },
                familyChinese.value.ifBlank { null }, familyLatin.value.ifBlank { null }, orderChinese.value.ifBlank { null },
                orderLatin.value.ifBlank { null }, habitatType.value.ifBlank { null }, substrateType.value.ifBlank { null },
                growthHabit.value.ifBlank { null }, valueType.value.ifBlank { null }, null, null,
                fix?.coordinateReference?.name ?: location?.let { "WGS84" }, fix?.horizontalAccuracyMeters,
                fix?.observedAtEpochMillis, fix?.receivedAtEpochMillis, fix?.observedElapsedRealtimeNanos,
                fix?.receivedElapsedRealtimeNanos, fix?.altitudeMeters, fix?.verticalAccuracyMeters, fix?.provider,
                fix?.source?.name, fix?.isMock, fix?.permissionGranularity?.name, provenance?.provider,
                provenance?.providerVersion, provenance?.resolvedAtEpochMillis, provenance?.inputCoordinateReference?.name,
                provenance?.providerCoordinateReference?.name, location?.altitude?.toString(),
                location?.fullAddress?.ifBlank { location.address }?.ifBlank { null }, description.value.ifBlank { null }, null,
                isIdentified.value, false, forSale, tradeProductType.value.ifBlank { null },
                tradeSubType.value.ifBlank { null }, tradePrice.toDoubleOrNull(), tradeQuantity.takeIf { forSale },
                tradeDescription.ifBlank { null }, location?.province?.ifBlank { null }, "pending", null,
                System.currentTimeMillis(), null, null,
            )
            // Latitude and longitude are set through setters after construction; both stay null
            // when no place was found.
            pending.setLatitude(location?.latitude)
            pending.setLongitude(location?.longitude)
            // toList copies the snapshot list, so photos added or removed while the save suspends
            // do not change what is stored.
            val photoSnapshot = photos.toList()
            val photoPaths = photoPathsCoroutine(photoSnapshot, context)
            // The block's last expression, the result of scheduleOfflineSync, becomes
            // syncScheduled. The pending row and its images are written first, so the scheduled
            // sync can find them.
            val syncScheduled = withContext(Dispatchers.IO) {
                val database = AppDatabase.getInstance(context)
                SavePendingSpecimen(
                    database.pendingSpecimenDao(), currentUserId, normalizedCode, pending, photoPaths,
                    database.pendingImageDao(),
                )
                OfflineSyncScheduler.scheduleOfflineSync(context)
            }
            // This runs after the store write. An exception here still reaches the catch below
            // even though the record is already saved.
            saveToLocalOnlyCoroutine(photoSnapshot, context, normalizedCode, fix)
            // Receives the scheduling result and the holders for the success text, the submitted
            // flag and the submitting flag.
            saveSpecimenLocal(syncScheduled, normalizedCode, scope, isSubmitted, successMessage, isSubmitting)
        } catch (e: Exception) {
            // Re-enables the save buttons; the snackbar shows the exception's message, or its
            // toString when the message is null.
            isSubmitting.value = false
            snackbarHostState.showSnackbar(e.message ?: e.toString())
        }
    }
}

/** A new photo file for the camera, under filesDir/camera, which the FileProvider's paths expose. */
fun createImageFile(context: Context): File =
    File(File(context.filesDir, "camera").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")

/** The title of a fix's source with its horizontal accuracy, e.g. "卫星定位 ±5m". */
internal fun appendAccuracy(label: String, fix: LocationFix?): String =
    fix?.horizontalAccuracyMeters?.let { "$label ±${it.roundToInt()}m" } ?: label

/** The place a photo's EXIF tags give, or null when it has none or can't be read. */
internal suspend fun extractExifLocation(context: Context, uri: Uri): ScientificCoordinate? = withContext(Dispatchers.IO) {
    (ExifLocationReadContinuation(PhotoExifLocationSource(context), uri)() as? LocationResult2.Found)?.fix
        ?.let { LocationData(it.latitude, it.longitude, it.altitudeMeters ?: 0.0, fix = it) }
}

/**
 * Locates the device (the scientific GNSS source raced with the fused one), names the place
 * through the reverse-geocode service (the phone's geocoder when it has no answer) and stores it,
 * unless a newer entry or request has started meanwhile.
 */
suspend fun acquireDeviceLocation(
    acquisitionMutex: Mutex,
    consumerMutex: Mutex,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    entryGeneration: MutableIntState,
    locationRequestVersion: MutableIntState,
    isGettingLocation: MutableState<Boolean>,
    scientificGpsLocationSource: ScientificGpsLocationSource,
    fusedLocationSource: FusedCurrentLocationSource,
    locationData: MutableState<LocationData?>,
    context: Context,
    silent: Boolean = false,
    timeoutMillis: Long = 20_000L,
    generation: Int,
    requestVersion: Int,
    keepExisting: Boolean = false,
) {
    // Compares the values captured at request time with the live counters. For example, a request
    // made at generation 2 is dropped once a form reset raises the counter to 3; a newer request
    // raises the version in the same way.
    fun isCurrent() = generation == entryGeneration.intValue && requestVersion == locationRequestVersion.intValue
    // Serializes acquisitions: a second request waits for the first to finish instead of reading
    // both location sources twice at once.
    acquisitionMutex.withLock {
        // Gives up before any work when the request is stale, or when keepExisting is set and the
        // form already holds a place with a fix.
        if (!isCurrent() || (keepExisting && locationData.value?.hasFix() == true)) return
        // The busy flag is set only after the lock is taken and the checks pass, and the finally
        // block clears it on every exit: return, exception or cancellation.
        isGettingLocation.value = true
        try {
            // Both sources are passed as lambdas; only the scientific one gets the timeout, which
            // defaults to 20 000 ms.
            val fix = RapidDeviceLocationCoroutine(
                fused = { fusedLocationSource.current() },
                scientific = { scientificGpsLocationSource.current(SampleRequest(timeoutMillis)) },
            ).run().fix
            // Without a fix, locationData is left untouched. The hint appears only when the call
            // is not silent and the request is still current.
            if (fix == null) {
                if (!silent && isCurrent()) snackbarHostState.showSnackbar("暂未取得坐标；可继续录入并保存，稍后再补充位置")
                return
            }
            val place = reverseGeocodeContinuation(fix.latitude, fix.longitude)
            // The short label prefers the place of interest's name and falls back to the formatted
            // address when the name is blank. Altitude defaults to 0.0 when missing. If the
            // service returned no place or no components, FallbackGeocodeTask builds the data from
            // the fix instead.
            val data = place?.components?.let {
                LocationData(fix.latitude, fix.longitude, fix.altitudeMeters ?: 0.0, it.poiName.ifBlank { it.formattedAddress },
                    it.formattedAddress, it.province, it.district, it.township, fix, place.provenance)
            } ?: FallbackGeocodeTask(context, fix).run()
            // The current check is repeated after the slow geocode step, under the mutex shared
            // with the screen's other location actions, so a reset during geocoding discards this
            // result instead of writing it.
            consumerMutex.withLock { if (isCurrent()) locationData.value = data }
        } finally {
            isGettingLocation.value = false
        }
    }
}

/** The 13-argument form the pieces call: the default timeout, no flags. */
suspend fun acquireDeviceLocation(
    acquisitionMutex: Mutex, consumerMutex: Mutex, scope: CoroutineScope, snackbarHostState: SnackbarHostState,
    entryGeneration: MutableIntState, locationRequestVersion: MutableIntState, isGettingLocation: MutableState<Boolean>,
    scientificGpsLocationSource: ScientificGpsLocationSource, fusedLocationSource: FusedCurrentLocationSource,
    locationData: MutableState<LocationData?>, context: Context, generation: Int, requestVersion: Int,
): Unit = acquireDeviceLocation(acquisitionMutex, consumerMutex, scope, snackbarHostState, entryGeneration, locationRequestVersion,
    isGettingLocation, scientificGpsLocationSource, fusedLocationSource, locationData, context, false, 20_000L,
    generation, requestVersion, false)

/** The gallery copy's name: the specimen code, numbered when there are several photos. */
internal fun photoFileName(specimenCode: String, index: Int, count: Int): String =
    if (count > 1) "${specimenCode}_${index + 1}.jpg" else "$specimenCode.jpg"

/** A card with a titled header (and an optional action) over the caller's content. */
@Composable
fun TitledCard(title: String, action: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
    // 14dp rounded corners. TitledCardContent returns a function of ColumnScope, which is applied
    // to the card's own scope.
    Card(Modifier.fillMaxWidth(), RoundedCornerShape(14.dp), CardDefaults.cardColors(ThemeColors.CardBackground)) {
        TitledCardContent(content, action, title)(this)
    }
}

/** A read-only field whose menu offers the options; choosing one hands it to onValueChange. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownField(value: String, onValueChange: (String) -> Unit, label: String, options: List<String>, modifier: Modifier = Modifier) {
    // Remembered so the open/closed state survives recomposition; it is closed again on dismiss or
    // after a choice.
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded.value, { expanded.value = it }, modifier) {
        // readOnly together with a no-op onValueChange means text can change only through a menu
        // choice; menuAnchor positions the menu under this field.
        OutlinedTextField(value, {}, Modifier.fillMaxWidth().menuAnchor(), readOnly = true, label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) })
        ExposedDropdownMenu(expanded.value, { expanded.value = false }) {
            // Choosing an option reports it and closes the menu in a single click handler.
            options.forEach { option -> DropdownMenuItem({ Text(option) }, { onValueChange(option); expanded.value = false }) }
        }
    }
}

/**
 * The create-specimen page, made of its pieces: step 0 takes the photos (camera, gallery), and
 * "填写标本信息" moves to step 1 while the place is located; step 1 holds the place, the code, the
 * names with their suggestions, the ecology, the notes with voice entry, and the save buttons.
 * "保存" saves to the offline store; "保存并挂售" asks for price and quantity and saves the
 * specimen for sale. The sync uploads it.
 */
@Composable
fun AddSpecimenScreen() {
    val context = LocalContext.current
    val s = LocalStrings.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val fieldSurveyRepository = remember { FieldSurveyRepository(context) }
    // 0 is the photo step and 1 is the form step; any other value shows the form.
    val currentStep = remember { mutableStateOf(0) }
    val isSubmitting = remember { mutableStateOf(false) }
    val isSubmitted = remember { mutableStateOf(false) }
    val successMessage = remember { mutableStateOf("") }
    val specimenCode = remember { mutableStateOf("") }
    // LocalDate.toString gives today's ISO date, such as 2000-01-31 in that form.
    val collectDate = remember { mutableStateOf(LocalDate.now().toString()) }
    // Read once from AuthManager at first composition; the form shows it but passes no setter, so
    // it cannot be edited here.
    val collectorName = remember { mutableStateOf(AuthManager.collectorName) }
    val photos = remember { mutableStateListOf<Uri>() }
    val currentPhotoUri = remember { mutableStateOf<Uri?>(null) }
    val activeSurveyUuid = remember { mutableStateOf<String?>(null) }
    // Location: the entry generation and request version tell a late fix from a current one.
    val locationData = remember { mutableStateOf<LocationData?>(null) }
    // Both counters are shared with the location actions and with resetForm; acquireDeviceLocation
    // compares its captured copies against them.
    val entryGeneration = remember { mutableIntStateOf(0) }
    val locationRequestVersion = remember { mutableIntStateOf(0) }
    val automaticLocationJobRef = remember { mutableStateOf<Job?>(null) }
    // The acquisition mutex serializes location reads; the update mutex guards writes to
    // locationData. All the location actions receive the same pair.
    val locationAcquisitionMutex = remember { Mutex() }
    val locationUpdateMutex = remember { Mutex() }
    val isGettingLocation = remember { mutableStateOf(false) }
    val scientificGpsLocationSource = remember { ScientificGpsLocationSource(context) }
    val fusedLocationSource = remember { FusedCurrentLocationSource(context) }
    // Names and their suggestions.
    val chineseName = remember { mutableStateOf("") }
    val latinName = remember { mutableStateOf("") }
    val familyChinese = remember { mutableStateOf("") }
    val familyLatin = remember { mutableStateOf("") }
    val orderChinese = remember { mutableStateOf("") }
    val orderLatin = remember { mutableStateOf("") }
    val isIdentified = remember { mutableStateOf(false) }
    // Shared by the name suggestions in CardFormContent and by resetForm, together with the
    // suggestion job reference.
    val suggestionRequestGate = remember { LatestRequestTracker() }
    val suggestionJobRef = remember { mutableStateOf<Job?>(null) }
    val isChineseSuggestionLoading = remember { mutableStateOf(false) }
    val isLatinSuggestionLoading = remember { mutableStateOf(false) }
    val chineseSuggestions = remember { mutableStateOf<List<SpeciesSuggestion>>(emptyList()) }
    val latinSuggestions = remember { mutableStateOf<List<SpeciesSuggestion>>(emptyList()) }
    val showChineseSuggestions = remember { mutableStateOf(false) }
    val showLatinSuggestions = remember { mutableStateOf(false) }
    // Ecology, notes and voice entry.
    val habitatType = remember { mutableStateOf("") }
    val substrateType = remember { mutableStateOf("") }
    val growthHabit = remember { mutableStateOf("") }
    val valueType = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val isListening = remember { mutableStateOf(false) }
    val speechRecognizer = remember { mutableStateOf<SpeechRecognizer?>(null) }
    // Sale and the upload banner.
    val tradeProductType = remember { mutableStateOf("标本") }
    val tradeSubType = remember { mutableStateOf("鲜品") }
    val showSellDialog = remember { mutableStateOf(false) }
    val tradePrice = remember { mutableStateOf("") }
    // Kept as text and validated only in the sale dialog, to the range 1 to 9999.
    val tradeQuantity = remember { mutableStateOf("1") }
    val tradeNote = remember { mutableStateOf("") }
    val quantityTouched = remember { mutableStateOf(false) }
    val showDuplicateCodeDialog = remember { mutableStateOf(false) }
    val trackedUploadId = remember { mutableStateOf<Int?>(null) }
    val uploadBannerDismissed = remember { mutableStateOf(false) }
    val currentUpload: UploadState? = null

    // CameraLaunchAction sets currentPhotoUri before launching the camera. The photo is kept only
    // when the capture succeeded and that URI is present.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = currentPhotoUri.value
        if (taken && uri != null) {
            // The cap is nine: at eight photos the new one is added, and at nine it is dropped and
            // a snackbar explains why.
            if (photos.size < 9) photos.add(uri) else scope.launch { snackbarHostState.showSnackbar("最多 9 张照片，刚拍的这张未加入") }
        }
    }
    // The result callback is empty; the launcher is handed to CameraLaunchAction, which asks for
    // the permission.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val takePhoto = remember {
        CameraLaunchAction(context, cameraLauncher, scope, cameraPermissionLauncher, currentPhotoUri, snackbarHostState)
    }
    // take(9 - photos.size) adds only what fits. For example, with 7 photos and 4 picked, 2 are
    // added and the snackbar reports the rest; with 9 photos, none are added.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val toAdd = uris.take(9 - photos.size)
        photos.addAll(toAdd)
        if (toAdd.size < uris.size) scope.launch { galleryLimitSnackbarSuspend(snackbarHostState, uris, toAdd) }
    }
    val locationPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
    // The action is remembered once and holds the state holders themselves, not their values, so
    // it still reads current values later.
    val automaticLocation = remember {
        AutomaticLocationAction(context, automaticLocationJobRef, scope, locationPermissionLauncher, entryGeneration,
            locationRequestVersion, locationAcquisitionMutex, locationUpdateMutex, snackbarHostState, isGettingLocation,
            scientificGpsLocationSource, fusedLocationSource, locationData)
    }
    val toLocationStep = remember {
        LocationAcquisitionAction(photos, scope, context, snackbarHostState, currentStep, entryGeneration,
            automaticLocationJobRef, locationUpdateMutex, locationData, locationRequestVersion, locationAcquisitionMutex,
            isGettingLocation, scientificGpsLocationSource, fusedLocationSource)
    }
    val audioPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val toggleVoice = remember {
        ToggleSpeechListeningAction(context, audioPermissionLauncher, isListening, speechRecognizer, scope, snackbarHostState, description)
    }
    // Keyed on Unit, so the recognizer is disposed only when the screen leaves composition.
    DisposableEffect(Unit) { onDispose(SpeechRecognizerDisposer(speechRecognizer)::dispose) }
    // The plain save path. The sale path does not use this action; it calls submitSpecimen
    // directly with forSale true and the dialog's trade values.
    val submit = remember {
        SubmitSpecimenAction(
            AuthManager.user?.id, scope, isSubmitting, isSubmitted, snackbarHostState, specimenCode, collectDate,
            locationData, photos, activeSurveyUuid, context, chineseName, latinName, familyChinese, familyLatin,
            orderChinese, orderLatin, habitatType, substrateType, growthHabit, valueType, description, isIdentified,
            tradeProductType, tradeSubType, collectorName, fieldSurveyRepository, successMessage,
        )
    }
    // A code that already waits in the offline store opens the "编号已存在" dialog instead of saving.
    val checkCodeThen: (() -> Unit) -> Unit = { save ->
        scope.launch {
            // A logged-out user is checked under owner 0.
            val owner = AuthManager.user?.id ?: 0
            // The DAO lookup runs on the IO dispatcher; a true result means no pending record
            // holds this code for the owner.
            val free = withContext(Dispatchers.IO) {
                pendingCodeCheck(AppDatabase.getInstance(context).pendingSpecimenDao(), owner, specimenCode.value.trim())
            }
            // Either the save runs or the duplicate dialog opens; nothing is saved while that
            // dialog is showing.
            if (free) save() else showDuplicateCodeDialog.value = true
        }
    }
    // Not remembered, so it is rebuilt on each recomposition. It receives almost every holder of
    // the screen, including the location counters and mutexes.
    val resetForm = ResetSpecimenFormAction(
        suggestionRequestGate, suggestionJobRef, photos, automaticLocationJobRef, scope, context, chineseSuggestions,
        latinSuggestions, showChineseSuggestions, showLatinSuggestions, isChineseSuggestionLoading, isLatinSuggestionLoading,
        specimenCode, chineseName, latinName, familyChinese, familyLatin, orderChinese, orderLatin, isIdentified, habitatType,
        substrateType, growthHabit, valueType, description, entryGeneration, locationRequestVersion, locationData,
        isSubmitted, successMessage, trackedUploadId, uploadBannerDismissed, currentStep, snackbarHostState,
        locationAcquisitionMutex, locationUpdateMutex, isGettingLocation, scientificGpsLocationSource, fusedLocationSource,
    )
    // Runs once on first composition and receives the specimenCode holder along with the snackbar
    // host.
    LaunchedEffect(Unit) { ContinueEntryCoroutine(context, snackbarHostState, specimenCode)() }
    // Restarts whenever currentUpload changes, tracking the upload id and the success text.
    LaunchedEffect(currentUpload) { AddSpecimenUploadEffect(currentUpload, trackedUploadId, successMessage)() }

    Box(Modifier.fillMaxSize().pointerInput(Unit) { AddSpecimenScreenCoroutine()(this) }) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (currentUpload != null && !uploadBannerDismissed.value) item { UploadBannerCard(currentUpload, uploadBannerDismissed) }
            // The photo step's items end with the early return below, so none of the form items
            // are added while the step is 0.
            if (currentStep.value == 0) {
                item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Removing a tile removes that URI from the list; if the same URI appears
                        // twice, the first occurrence goes.
                        photoItemContent(photos, {}, true) { photos.remove(it) }
                        // The continue-capture tile disappears at nine photos, matching the camera
                        // and gallery caps.
                        if (photos.size < 9) item { ContinueCaptureItem(takePhoto).renderContinueItem(this) }
                    }
                }
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        OutlinedButton(OpenGalleryAction(galleryLauncher), Modifier.weight(1f), content = SpecimenScreenLambdas.PickFromAlbumButton)
                        Button(toLocationStep, Modifier.weight(1f), content = SpecimenScreenLambdas.FillInfoButton)
                    }
                }
                return@LazyColumn
            }
            item {
                // The title carries the fix's accuracy, for example "采集位置 ±5m" for 4.6 m; the icon
                // runs a new automatic location request.
                TitledCard(appendAccuracy("采集位置", locationData.value?.fix), { IconButton(automaticLocation, content = SpecimenScreenLambdas.RelocateIcon) }) {
                    // An empty LocationData stands in until a place arrives, so the card always
                    // has data to draw.
                    LocationInfoCardContent(locationData.value ?: LocationData())(this)
                }
            }
            // The date and the code can be edited here; the collector name is passed as a value
            // only.
            item { BasicInfoItemContent(collectDate.value, { collectDate.value = it }, specimenCode.value, { specimenCode.value = it }, collectorName.value) }
            item {
                Card(Modifier.fillMaxWidth()) {
                    CardFormContent(s, chineseName, suggestionRequestGate, suggestionJobRef, scope, isChineseSuggestionLoading,
                        isLatinSuggestionLoading, chineseSuggestions, latinSuggestions, showChineseSuggestions, showLatinSuggestions,
                        context, latinName, familyChinese, familyLatin, orderChinese, orderLatin)(this)
                }
            }
            item {
                EcologyInfoLazyItem(habitatType.value, { habitatType.value = it }, habitatTypeOptions, substrateType.value,
                    { substrateType.value = it }, substrateTypeOptions, growthHabit.value, { growthHabit.value = it },
                    growthHabitOptions, valueType.value, { valueType.value = it }, valueTypeOptions)(this)
            }
            // Called directly in the list scope, so it adds its own list items rather than being
            // wrapped in item.
            DescriptionItem(description.value) { description.value = it }
            // The icon's content description follows isListening, so its spoken label changes
            // while voice entry runs.
            item { IconButton(toggleVoice) { Icon(Icons.Filled.Mic, if (isListening.value) "停止语音输入" else "语音输入") } }
            item {
                // Once saved, the success text and the continue button replace the save buttons;
                // return@item ends this item's content early.
                if (isSubmitted.value) {
                    Text(successMessage.value)
                    Button(resetForm, Modifier.fillMaxWidth(), content = SpecimenScreenLambdas.ContinueEntryButton)
                    return@item
                }
                // Saving needs a non-blank code and date and no save already running; photos and a
                // place are optional.
                val canSave = !isSubmitting.value && specimenCode.value.isNotBlank() && collectDate.value.isNotBlank()
                // Every save goes through the duplicate-code check first.
                Button({ checkCodeThen(submit) }, Modifier.fillMaxWidth(), enabled = canSave) { SaveButtonContent(isSubmitting.value).run { invoke() } }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Going back to the photo step keeps every form value.
                    OutlinedButton({ currentStep.value = 0 }, Modifier.weight(1f), content = SpecimenScreenLambdas.PreviousStepButton)
                    // Enabled under the same rule as save; it only opens the dialog, and the code
                    // check runs after the dialog is confirmed.
                    Button(ShowSellDialogAction(showSellDialog), Modifier.weight(1f), enabled = canSave, content = SpecimenScreenLambdas.SaveAndListButton)
                }
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }

    // The confirm button gives a new code through SpecimenCodeRegenerator; the dismiss button
    // closes the dialog and leaves the code for the user to change.
    if (showDuplicateCodeDialog.value) {
        AlertDialog({ showDuplicateCodeDialog.value = false }, confirmButton = {
            TextButton(SpecimenCodeRegenerator(showDuplicateCodeDialog, specimenCode), content = SpecimenScreenLambdas.AutoNumberButton)
        }, dismissButton = {
            TextButton({ showDuplicateCodeDialog.value = false }, content = SpecimenScreenLambdas.ManualEditButton)
        }, title = SpecimenScreenLambdas.NumberExists)
    }
    if (showSellDialog.value) {
        // Text outside 1 to 9999 gives null: "0", "10000" and "abc" all give null, while "12"
        // gives 12.
        val validatedQuantity = tradeQuantity.value.toIntOrNull()?.takeIf { it in 1..9999 }
        Dialog({ showSellDialog.value = false }) {
            Card {
                SpecimenFormContent(
                    tradeProductType.value, listOf("鲜品", "干品"), listOf("独份", "共享"), ThemeColors.CardBackground,
                    ThemeColors.Accent, ThemeColors.InputBorder, tradeNote.value, { tradeNote.value = it },
                    { showSellDialog.value = false }, ThemeColors.PrimaryLight, ThemeColors.CardBackground, ThemeColors.Accent,
                    ThemeColors.InputBorder, { tradeProductType.value = it }, { tradeSubType.value = it }, tradeSubType.value,
                    tradePrice.value, { tradePrice.value = it }, validatedQuantity, tradeQuantity.value,
                    { tradeQuantity.value = it }, quantityTouched,
                ) { quantity ->
                    showSellDialog.value = false
                    // The dialog closes first; then the code check runs and the save goes ahead
                    // with forSale true, the price text, the confirmed quantity and the note.
                    checkCodeThen {
                        submitSpecimen(AuthManager.user?.id, scope, isSubmitting, isSubmitted, snackbarHostState, specimenCode,
                            collectDate, locationData, photos, activeSurveyUuid, context, chineseName, latinName, familyChinese,
                            familyLatin, orderChinese, orderLatin, habitatType, substrateType, growthHabit, valueType, description,
                            isIdentified, tradeProductType, tradeSubType, collectorName, fieldSurveyRepository, successMessage,
                            true, tradePrice.value, quantity, tradeNote.value)
                    }
                }.run { Content() }
            }
        }
    }
}

/** Hands the recognizer's best result (or "ERROR:<code>") to onResult, then starts listening. */
internal fun stopRecognizerOnMain(recognizer: SpeechRecognizer, onResult: (String) -> Unit) {
    // Setting a listener replaces any earlier one on this recognizer, so only the latest onResult
    // is called.
    recognizer.setRecognitionListener(object : RecognitionListener {
        // The first result is used, or an empty string when the bundle or its list is missing.
        override fun onResults(results: Bundle?) =
            onResult(results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty())
        // Errors come through the same callback with an "ERROR:" prefix, so the caller has to tell
        // results from errors by that prefix.
        override fun onError(error: Int) = onResult("ERROR:$error")
        // The remaining callbacks are left empty; only final results and errors are reported.
        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onPartialResults(partialResults: Bundle?) {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
    })
    // The listener is set before listening starts, so no callback is missed. The intent carries
    // only the action, with no extras.
    recognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH))
}

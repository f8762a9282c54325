/*
 * Shows an edit form for one specimen: it fetches the specimen by id, copies each field into its
 * own state holder, and saves through SaveSpecimenAction2, which receives every holder. Most field
 * holders use rememberSaveable keyed on specimenId, so edits survive activity recreation and reset
 * when the id changes. After a successful load, a snapshot of the field values is stored;
 * ExitConfirmAction uses it to decide whether leaving should prompt first. Photos come from three
 * lists: images already on the server, newly picked Uris, and pending local images that are
 * reloaded whenever SyncCoordinator emits. Manual coordinate edits trigger a delayed reverse
 * lookup that fills in the location text.
 */
package com.raltanix.app.presentation.screen.specimen

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import com.google.gson.Gson
import com.raltanix.app.data.local.PendingImage
import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.data.location.LocationFix
import com.raltanix.app.data.location.LocationSource
import com.raltanix.app.data.location.LocationUtils
import com.raltanix.app.data.location.PermissionGranularity
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar as AppTopBar
import com.raltanix.app.presentation.theme.AppColors
import app.text.AppStrings
import app.text.LocalStrings.LocalAppStrings as LocalAppLanguage
import app.text.ChineseTextProvider as Strings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.model.Specimen as SpecimenDetail
import app.model.SpecimenImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Fixed option lists at package level, so any file in this package can read them; each is an
 * immutable List that keeps the order written.
 */
val habitatTypeOptions = listOf("针叶林", "阔叶林", "混交林", "灌丛", "草坪", "草原", "城市环境", "其他")
val substrateTypeOptions = listOf("腐殖质", "地生", "倒木", "树桩", "活立木", "落叶层", "粪便", "昆虫", "火烧迹地", "其他")
val growthHabitOptions = listOf("单生", "散生", "群生", "丛生", "簇生", "叠生")
val valueTypeOptions = listOf("食用", "药用", "有毒", "可栽培", "食毒不明")
val identifyMethodOptions = listOf("形态学鉴定", "分子鉴定", "多相鉴定")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditSpecimenScreen(navController: NavController, specimenId: Int) {
    // The value is discarded. Reading the CompositionLocal still subscribes this composable to it,
    // so a new provided value recomposes the screen even though the strings below are fixed.
    LocalAppLanguage.current
    // Strings always come from this one provider, whatever the local above holds.
    val s: AppStrings = Strings.chinese
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so the effect runs once when the screen enters composition. It colours the
    // status bar and asks for dark status-bar icons on a light bar. If the context is not an
    // Activity, nothing changes.
    DisposableEffect(Unit) {
        val activity = context as? Activity
        if (activity != null) {
            val window = activity.window
            window.statusBarColor = AppColors.StatusBar.toArgb()
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = true
        }
        // The dispose block is empty, so the window settings made above stay in place after this
        // screen leaves.
        onDispose { }
    }

    // Plain remember, unlike the fields below, so after recreation this starts true again. The
    // load effect then clears it right away when loadSuccess has been restored.
    val isLoading = remember { mutableStateOf(true) }
    val isSaving = remember { mutableStateOf(false) }
    val saveFeedbackVisible = remember { mutableStateOf(false) }
    // Counts photo deletions still in flight. canSave requires this to be zero.
    val deletingPhotoCount = remember { mutableIntStateOf(0) }
    // Holds the address lookup job that LocationCardContent and SaveSpecimenAction2 receive. It is
    // not saved across recreation.
    val addressQueryJob = remember { mutableStateOf<Job?>(null) }
    val errorMessage = remember { mutableStateOf("") }

    // Saved across recreation. Once true, the load effect skips the network call, so restored
    // edits are not overwritten by server values.
    val loadSuccess = rememberSaveable(specimenId) { mutableStateOf(false) }
    val specimenCode = rememberSaveable(specimenId) { mutableStateOf("") }
    val collectorName = rememberSaveable(specimenId) { mutableStateOf("") }
    val collectDate = rememberSaveable(specimenId) { mutableStateOf("") }
    val collectLocation = rememberSaveable(specimenId) { mutableStateOf("") }
    val chineseName = rememberSaveable(specimenId) { mutableStateOf("") }
    val latinName = rememberSaveable(specimenId) { mutableStateOf("") }
    val familyChinese = rememberSaveable(specimenId) { mutableStateOf("") }
    val familyLatin = rememberSaveable(specimenId) { mutableStateOf("") }
    val orderChinese = rememberSaveable(specimenId) { mutableStateOf("") }
    val orderLatin = rememberSaveable(specimenId) { mutableStateOf("") }
    val identifyMethod = rememberSaveable(specimenId) { mutableStateOf("") }
    val identifier = rememberSaveable(specimenId) { mutableStateOf("") }
    val identifyFailed = rememberSaveable(specimenId) { mutableStateOf("") }
    val museumNumber = rememberSaveable(specimenId) { mutableStateOf("") }
    val storageArea = rememberSaveable(specimenId) { mutableStateOf("") }
    val habitatType = rememberSaveable(specimenId) { mutableStateOf("") }
    val substrateType = rememberSaveable(specimenId) { mutableStateOf("") }
    val growthHabit = rememberSaveable(specimenId) { mutableStateOf("") }
    val valueType = rememberSaveable(specimenId) { mutableStateOf("") }
    val altitude = rememberSaveable(specimenId) { mutableStateOf("") }
    val description = rememberSaveable(specimenId) { mutableStateOf("") }
    val longitude = rememberSaveable(specimenId) { mutableStateOf("") }
    val latitude = rememberSaveable(specimenId) { mutableStateOf("") }
    val isPublic = rememberSaveable(specimenId) { mutableStateOf(false) }
    // The specimen is saved as one Gson JSON string. A null specimen saves nothing, so the
    // initializer yields null again on restore.
    val loadedSpecimen = rememberSaveable(
        specimenId,
        stateSaver = Saver<SpecimenDetail?, String>(
            save = { it?.let { specimen -> Gson().toJson(specimen) } },
            restore = { Gson().fromJson(it, SpecimenDetail::class.java) }
        )
    ) { mutableStateOf<SpecimenDetail?>(null) }
    // Set elsewhere when the user types coordinates. It gates the reverse lookup effect and is
    // reset to false after every successful load.
    val locationWasEdited = rememberSaveable(specimenId) { mutableStateOf(false) }
    val editedAddressProvenance = rememberSaveable(
        specimenId,
        stateSaver = Saver<AddressResolutionProvenance?, String>(
            save = { it?.let { provenance -> Gson().toJson(provenance) } },
            restore = { Gson().fromJson(it, AddressResolutionProvenance::class.java) }
        )
    ) { mutableStateOf<AddressResolutionProvenance?>(null) }
    // Each image is stored as its own JSON string in a list, and each one is parsed back on
    // restore.
    val existingImages = rememberSaveable(
        specimenId,
        stateSaver = listSaver<List<SpecimenImage>, String>(
            save = { images -> images.map { Gson().toJson(it) } },
            restore = { saved -> saved.map { Gson().fromJson(it, SpecimenImage::class.java) } }
        )
    ) { mutableStateOf<List<SpecimenImage>>(emptyList()) }
    // Picked content Uris are kept as strings in the saved bundle and parsed again with Uri.parse.
    val newPhotos = rememberSaveable(
        specimenId,
        stateSaver = listSaver<List<Uri>, String>(
            save = { uris -> uris.map { it.toString() } },
            restore = { saved -> saved.map { Uri.parse(it) } }
        )
    ) { mutableStateOf<List<Uri>>(emptyList()) }

    // Not saveable. It is refilled by reloadPendingPhotos on first composition and on every sync
    // change.
    val pendingPhotos = remember { mutableStateOf<List<PendingImage>>(emptyList()) }
    val replacingPhoto = remember { mutableStateOf<PendingImage?>(null) }
    val replacingPhotoBusy = remember { mutableStateOf(false) }

    // First fill of the pending list for this specimen, rerun only if specimenId changes.
    LaunchedEffect(specimenId) {
        reloadPendingPhotos(scope, specimenId, snackbarHostState, context, pendingPhotos, existingImages, false)
    }

    // The extra constant key only labels this effect. It collects sync changes for as long as the
    // screen stays composed and reloads the pending list on each emission.
    LaunchedEffect(specimenId, "sync-state") {
        SyncCoordinator.changes.collect {
            reloadPendingPhotos(scope, specimenId, snackbarHostState, context, pendingPhotos, existingImages, false)
        }
    }

    // Picker for replacing one pending photo. The target is read and cleared before the result is
    // checked, so a cancelled pick also clears it.
    val pendingReplacementLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val target = replacingPhoto.value
        replacingPhoto.value = null
        if (uri != null && target?.localPath != null) {
            // Set before the coroutine starts, so canSave turns false in the same frame as the
            // pick.
            replacingPhotoBusy.value = true
            scope.launch {
                ReplacePendingPhotoJob(target, snackbarHostState, context, uri, scope, specimenId, pendingPhotos, existingImages, replacingPhotoBusy)
            }
        }
    }

    // The cap counts existing plus newly picked photos. Pending local photos are not part of the
    // count.
    val maxPhotos = 9
    // Picks that arrive during a save are ignored entirely.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (!isSaving.value) {
            // Example: 6 existing and 2 new leaves room for 1. If the user picks 4, only the first
            // Uri is appended and the other three are dropped without a message.
            val remaining = maxPhotos - (newPhotos.value.size + existingImages.value.size)
            if (remaining > 0) {
                newPhotos.value = newPhotos.value + uris.take(remaining)
            } else {
                // Only when no slot is left at all does the user see the limit snackbar.
                scope.launch { snackbarHostState.showSnackbar(s.photoLimitReached) }
            }
        }
    }

    // Suggestion lists, visibility flags and loading flags for the two name fields. They are not
    // saved, so a recreated screen starts with no suggestions shown.
    val chineseSuggestions = remember { mutableStateOf<List<SpeciesSuggestion>>(emptyList()) }
    val latinSuggestions = remember { mutableStateOf<List<SpeciesSuggestion>>(emptyList()) }
    val showChineseSuggestions = remember { mutableStateOf(false) }
    val showLatinSuggestions = remember { mutableStateOf(false) }
    val isChineseSuggestionLoading = remember { mutableStateOf(false) }
    val isLatinSuggestionLoading = remember { mutableStateOf(false) }
    val suggestionJobRef = remember { mutableStateOf<Job?>(null) }
    // One instance per composition. It is shared by the name card and the save action.
    val suggestionRequestGate = remember { LatestRequestTracker() }
    // Null until the first successful load. After that it holds the baseline used to detect
    // unsaved edits, and it survives recreation.
    val initialSnapshot = rememberSaveable(specimenId) { mutableStateOf<List<String>?>(null) }
    val showExitConfirm = remember { mutableStateOf(false) }
    // The retry button increments this value. Because it is a key of the load effect, each
    // increment restarts that effect.
    val reloadToken = remember { mutableStateOf(0) }
    val showHabitatDropdown = remember { mutableStateOf(false) }
    val showSubstrateDropdown = remember { mutableStateOf(false) }
    val showHabitDropdown = remember { mutableStateOf(false) }
    val showValueDropdown = remember { mutableStateOf(false) }
    val showIdentifyMethodDropdown = remember { mutableStateOf(false) }
    val showDatePicker = remember { mutableStateOf(false) }
    val datePickerState = rememberDatePickerState()

    // Restarts on a new specimenId or on a retry. When a restored loadSuccess is already true, it
    // only hides the spinner and returns.
    LaunchedEffect(specimenId, reloadToken.value) {
        if (loadSuccess.value) {
            isLoading.value = false
            return@LaunchedEffect
        }
        isLoading.value = true
        // The old error is cleared first, so a retry shows the spinner instead of the old message.
        errorMessage.value = ""
        try {
            val response = ApiClient.apiService.getSpecimen(specimenId)
            if (!response.isSuccessful) {
                errorMessage.value = String.format(s.loadFailedWithCode, response.code())
            } else {
                // A successful HTTP reply with a missing body or missing data counts as not found,
                // not as a load error.
                val specimen = response.body()?.data
                if (specimen == null) {
                    errorMessage.value = s.specimenNotFound
                } else {
                    // Every nullable server field becomes an empty string, so each text field
                    // always holds a non-null value.
                    specimenCode.value = specimen.code ?: ""
                    collectorName.value = specimen.collectorName ?: ""
                    // take(10) keeps at most ten characters. For a value shaped like
                    // yyyy-MM-dd'T'HH:mm:ss, that leaves only the date part; shorter values pass
                    // through unchanged.
                    collectDate.value = specimen.collectDate?.take(10) ?: ""
                    collectLocation.value = specimen.collectLocation ?: ""
                    chineseName.value = specimen.chineseName ?: ""
                    latinName.value = specimen.latinName ?: ""
                    familyChinese.value = specimen.familyChineseName ?: ""
                    familyLatin.value = specimen.familyLatinName ?: ""
                    orderChinese.value = specimen.orderChineseName ?: ""
                    orderLatin.value = specimen.orderLatinName ?: ""
                    identifyMethod.value = specimen.identifyMethod ?: ""
                    identifier.value = specimen.identifier ?: ""
                    identifyFailed.value = specimen.identifyFailed ?: ""
                    museumNumber.value = specimen.museumNumber ?: ""
                    storageArea.value = specimen.storageArea ?: ""
                    habitatType.value = specimen.habitat ?: ""
                    substrateType.value = specimen.substrate ?: ""
                    growthHabit.value = specimen.habit ?: ""
                    valueType.value = specimen.value ?: ""
                    // The fallback applies only when altitude is null. An empty string from the
                    // server is kept and hides collectAltitude.
                    altitude.value = specimen.altitude ?: specimen.collectAltitude ?: ""
                    description.value = specimen.description ?: ""
                    // Locale.US forces a dot as the decimal separator in every locale. Six places
                    // turns 116.4 into "116.400000" and 39.0 into "39.000000".
                    longitude.value = specimen.longitude?.let { String.format(Locale.US, "%.6f", it) } ?: ""
                    latitude.value = specimen.latitude?.let { String.format(Locale.US, "%.6f", it) } ?: ""
                    // A null image list becomes empty, so the photo count for the 9-photo cap
                    // starts from zero.
                    existingImages.value = specimen.images ?: emptyList()
                    isPublic.value = specimen.isPublic ?: false
                    loadedSpecimen.value = specimen
                    loadSuccess.value = true
                    // The edit flag and new picks are cleared on each load, so a retried load does
                    // not keep stale picks or start a lookup.
                    locationWasEdited.value = false
                    newPhotos.value = emptyList()
                    // Taken only after every field above has been assigned, so the baseline equals
                    // the loaded values. specimenCode is not among the values compared.
                    initialSnapshot.value = collectFieldValues(
                        collectorName, collectDate, collectLocation, chineseName, latinName,
                        familyChinese, familyLatin, orderChinese, orderLatin, identifyMethod,
                        identifier, identifyFailed, museumNumber, storageArea, habitatType,
                        substrateType, growthHabit, valueType, altitude, description,
                        longitude, latitude, isPublic
                    )
                }
            }
        } catch (e: Exception) {
            // Rethrown so that leaving the screen or changing a key just stops the load, without
            // showing loadFailed or clearing isLoading.
            if (e is CancellationException) throw e
            // Any other exception, whether a network failure or a bad body, ends in the generic load
            // failure message.
            errorMessage.value = s.loadFailed
        }
        // Reached on every path except cancellation, so the spinner never stays after a failure.
        isLoading.value = false
    }

    // 手动修改经纬度后，停顿片刻再反查地址
    LaunchedEffect(latitude.value, longitude.value, isSaving.value) {
        // isSaving is a key, so starting a save cancels any pending lookup. Loaded or restored
        // coordinates never trigger a lookup, because only user edits set the flag.
        if (!locationWasEdited.value || isSaving.value) return@LaunchedEffect
        // Either coordinate coming back null, such as half-typed or out-of-range input, ends the
        // effect without a lookup.
        val coordinates = LocationUtils.validateManualLocation(latitude.value, longitude.value)
        val lat = coordinates.latitude ?: return@LaunchedEffect
        val lon = coordinates.longitude ?: return@LaunchedEffect
        // Each new latitude or longitude value cancels this effect and starts it again. If digits
        // are typed less than 1.5 s apart, only the last value is looked up.
        delay(1500L)
        // "NaN" and "Infinity" do parse to a Double, so takeIf drops them and altitude becomes
        // null.
        val alt = altitude.value.toDoubleOrNull()?.takeIf { it.isFinite() }
        // The same timestamp is used for both time arguments of this manual fix.
        val now = System.currentTimeMillis()
        val fix = LocationFix(
            lat, lon, null, now, now, null, null, alt, "manual",
            LocationSource.MANUAL_ENTRY, false, PermissionGranularity.NOT_APPLICABLE
        )
        val result = resolveAddress(context, fix)
        // If coordinates changed or a save started while the lookup ran, this throws and nothing
        // is written.
        ensureActive()
        // A second check after the lookup, before collectLocation is touched.
        if (isSaving.value) return@LaunchedEffect
        // A blank result leaves the typed location unchanged. The display name is preferred, with
        // the formatted address as fallback, and provenance is stored only together with an
        // address it produced.
        if (result.formattedAddress.isNotBlank()) {
            collectLocation.value = result.displayName.ifBlank { result.formattedAddress }
            editedAddressProvenance.value = result.provenance
        }
    }

    if (showDatePicker.value) {
        // Confirming with no day selected just closes the dialog and leaves the date unchanged.
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let { millis ->
                        collectDate.value = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(Date(millis))
                    }
                    showDatePicker.value = false
                }) {
                    Text(s.confirm)
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker.value = false }) {
                    Text(s.cancel)
                }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }

    // The early return skips everything below while loading, including BackHandler, so back uses
    // the default navigation.
    if (isLoading.value) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.Primary)
        }
        return
    }

    // This branch is reached only after loading ends with a message. Retry works because
    // loadSuccess is still false, so the effect fetches again.
    if (errorMessage.value.isNotEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(errorMessage.value, color = AppColors.Error)
                Spacer(modifier = Modifier.height(16.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { reloadToken.value = reloadToken.value + 1 }) {
                        Text("重试")
                    }
                    TextButton(onClick = { navController.popBackStack() }) {
                        Text(s.back)
                    }
                }
            }
        }
        return
    }

    // Always enabled, so while saving, back is consumed and does nothing. Otherwise, unsaved
    // changes prompt first (ExitConfirmAction; the top bar's back arrow runs the same action).
    val exitConfirm = ExitConfirmAction(
        navController, isSaving, initialSnapshot, newPhotos, collectorName, collectDate, collectLocation, chineseName,
        latinName, familyChinese, familyLatin, orderChinese, orderLatin, identifyMethod, identifier, identifyFailed,
        museumNumber, storageArea, habitatType, substrateType, growthHabit, valueType, altitude, description,
        longitude, latitude, isPublic, showExitConfirm,
    )
    // Registered only after loading and error handling have returned, so it covers the editing
    // form alone.
    BackHandler(enabled = true, onBack = exitConfirm)

    // The overlay gets the same snackbar state while the scaffold's own host is removed, so
    // messages during a save appear in one place only.
    if (isSaving.value) {
        SavingOverlay(saveFeedbackVisible.value, snackbarHostState)
    }

    // Confirming pops the back stack without saving. Dismissing or tapping outside just hides the
    // dialog and keeps the edits.
    if (showExitConfirm.value) {
        AlertDialog(
            onDismissRequest = { showExitConfirm.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showExitConfirm.value = false
                    navController.popBackStack()
                }) {
                    Text("离开")
                }
            },
            dismissButton = {
                TextButton(onClick = { showExitConfirm.value = false }) {
                    Text("继续编辑")
                }
            },
            title = { Text("放弃修改？") },
            text = { Text("有未保存的修改，确定要离开吗？") },
            shape = RoundedCornerShape(16.dp),
            containerColor = AppColors.CardBackground
        )
    }

    Scaffold(
        topBar = {
            AppTopBar(
                title = s.editSpecimenTitle,
                onBackClick = exitConfirm
            )
        },
        snackbarHost = {
            if (!isSaving.value) {
                AppSnackbarHost(snackbarHostState)
            }
        },
        containerColor = AppColors.ScreenBackground
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // One shape shared by all the form cards below.
            val cardShape = RoundedCornerShape(14.dp)

            Spacer(modifier = Modifier.height(16.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // Each content helper returns a body that is invoked right away with this Card's
                // ColumnScope. The specimen code and date are editable through the callbacks,
                // while the collector name is passed as a value only.
                SpecimenFormCardContent3(collectDate.value, { collectDate.value = it }, specimenCode.value, { specimenCode.value = it }, collectorName.value)(this)
            }

            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // Receives the shared gate, job holder and suggestion state so it can run name
                // lookups. The save action receives the same holders.
                CardFormContent(
                    s, chineseName, suggestionRequestGate, suggestionJobRef, scope,
                    isChineseSuggestionLoading, isLatinSuggestionLoading, chineseSuggestions,
                    latinSuggestions, showChineseSuggestions, showLatinSuggestions, context,
                    latinName, familyChinese, familyLatin, orderChinese, orderLatin
                )(this)
            }
            Spacer(modifier = Modifier.height(12.dp))

            // This card appears only while pending local photos exist for this specimen.
            if (pendingPhotos.value.isNotEmpty()) {
                Card(colors = CardDefaults.cardColors(containerColor = AppColors.PendingPhotoBackground)) {
                    PendingPhotosCardContent(
                        pendingPhotos, replacingPhotoBusy, pendingReplacementLauncher, replacingPhoto,
                        scope, specimenId, snackbarHostState, context, existingImages
                    )(this)
                }
            }

            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // Receives isSaving and the deletion counter, which canSave below also reads,
                // together with the launcher that applies the 9-photo cap.
                PhotoSectionContent(
                    s, maxPhotos, existingImages, scope, isSaving, deletingPhotoCount,
                    specimenId, snackbarHostState, newPhotos, galleryLauncher
                )(this)
            }

            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // Unlike the other helpers, this one is called directly inside the Card lambda
                // instead of being invoked with this.
                SpecimenFormCardContent2(
                    s, showHabitatDropdown, habitatType, showSubstrateDropdown, substrateType,
                    showHabitDropdown, growthHabit, showValueDropdown, valueType
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // Shares locationWasEdited, the coordinates and addressQueryJob with the delayed
                // lookup effect above.
                LocationCardContent(
                    collectLocation, s, altitude, locationWasEdited, addressQueryJob, latitude,
                    longitude, context, isSaving, editedAddressProvenance, snackbarHostState
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                DescriptionCardContent(description, s)(this)
            }

            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                IdentifyCardContent(identifyFailed, identifier, showIdentifyMethodDropdown, identifyMethod, s)(this)
            }

            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                MuseumStorageCard(museumNumber, storageArea, s)
            }

            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // Here the card body is taken from the content member of the returned value.
                PublicStatusCardContent(isPublic, s).content(this)
            }

            Spacer(modifier = Modifier.height(24.dp))
            // 保存、删除照片或替换照片进行中时不可再次提交
            val canSave = !isSaving.value && deletingPhotoCount.intValue == 0 && !replacingPhotoBusy.value
            Button(
                onClick = {
                    SaveSpecimenAction2(
                        scope, focusManager, suggestionRequestGate, suggestionJobRef, addressQueryJob,
                        isSaving, deletingPhotoCount, replacingPhotoBusy, collectDate, snackbarHostState,
                        initialSnapshot, newPhotos, collectorName, collectLocation, chineseName, latinName,
                        familyChinese, familyLatin, orderChinese, orderLatin, identifyMethod, identifier,
                        identifyFailed, museumNumber, storageArea, habitatType, substrateType, growthHabit,
                        valueType, altitude, description, longitude, latitude, isPublic,
                        showChineseSuggestions, showLatinSuggestions, isChineseSuggestionLoading,
                        isLatinSuggestionLoading, showDatePicker, showHabitatDropdown, showSubstrateDropdown,
                        showHabitDropdown, showValueDropdown, showIdentifyMethodDropdown, specimenId, context,
                        s, navController, locationWasEdited, loadedSpecimen, editedAddressProvenance,
                        saveFeedbackVisible
                    )()
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(48.dp),
                enabled = canSave,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary)
            ) {
                // The label switches with isSaving, so it also shows the saving text while the
                // button is disabled.
                Text(if (isSaving.value) s.saving else s.save)
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

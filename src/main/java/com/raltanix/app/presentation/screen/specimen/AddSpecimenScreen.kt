package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.raltanix.app.data.location.AddressResolutionProvenance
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

/** A resolved collecting place: coordinates, the address text and the fix they came from. */
data class GeocodeResult(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val placeName: String,
    val formattedLocation: String,
    val region: String = "",
    val resolvedFix: LocationFix? = null,
    val provenance: AddressResolutionProvenance? = null,
)

/** The code for a new specimen: the next one after the last code saved with the user's prefix. */
suspend fun fetchSpecimenCode(context: Context, snackbarHostState: SnackbarHostState): String =
    AuthManager.generateSpecimenCode()

/** Copies a photo into filesDir/offline_images and returns the copy's path, or null when it can't be read. */
fun copyUriToOfflineFile(context: Context, uri: Uri): String? = runCatching {
    val dir = File(context.filesDir, "offline_images").apply { mkdirs() }
    val target = File(dir, "${UUID.randomUUID()}.jpg")
    context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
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
    if (isSubmitting.value) return
    isSubmitting.value = true
    val normalizedCode = specimenCode.value.trim()
    val location = locationData.value
    val fix = location?.resolvedFix
    val provenance = location?.provenance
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
                location?.formattedLocation?.ifBlank { null }, description.value.ifBlank { null }, null,
                isIdentified.value, false, forSale, tradeProductType.value.ifBlank { null },
                tradeSubType.value.ifBlank { null }, tradePrice.toDoubleOrNull(), tradeQuantity.takeIf { forSale },
                tradeDescription.ifBlank { null }, location?.region?.ifBlank { null }, "pending", null,
                System.currentTimeMillis(), null, null,
            )
            pending.setLatitude(location?.latitude)
            pending.setLongitude(location?.longitude)
            val syncScheduled = withContext(Dispatchers.IO) {
                val database = AppDatabase.getInstance(context)
                val photoPaths = photos.toList().mapNotNull { copyUriToOfflineFile(context, it) }
                SavePendingSpecimen(
                    database.pendingSpecimenDao(), currentUserId, normalizedCode, pending, photoPaths,
                    database.pendingImageDao(),
                )
                OfflineSyncScheduler.scheduleOfflineSync(context)
            }
            saveSpecimenLocal(syncScheduled, normalizedCode, scope, isSubmitted, successMessage, isSubmitting)
        } catch (e: Exception) {
            isSubmitting.value = false
            snackbarHostState.showSnackbar(e.message ?: e.toString())
        }
    }
}

/** The create-specimen page: the form that the create request needs, saved to the offline store. */
@Composable
fun AddSpecimenScreen() {
    val context = LocalContext.current
    val s = LocalStrings.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val fieldSurveyRepository = remember { FieldSurveyRepository(context) }
    val isSubmitting = remember { mutableStateOf(false) }
    val isSubmitted = remember { mutableStateOf(false) }
    val successMessage = remember { mutableStateOf("") }
    val specimenCode = remember { mutableStateOf("") }
    val collectDate = remember { mutableStateOf(LocalDate.now().toString()) }
    val locationData = remember { mutableStateOf<GeocodeResult?>(null) }
    val photos = remember { mutableStateListOf<Uri>() }
    val activeSurveyUuid = remember { mutableStateOf<String?>(null) }
    val placeName = remember { mutableStateOf("") }
    val latitude = remember { mutableStateOf("") }
    val longitude = remember { mutableStateOf("") }
    val chineseName = remember { mutableStateOf("") }
    val latinName = remember { mutableStateOf("") }
    val familyChinese = remember { mutableStateOf("") }
    val familyLatin = remember { mutableStateOf("") }
    val orderChinese = remember { mutableStateOf("") }
    val orderLatin = remember { mutableStateOf("") }
    val habitatType = remember { mutableStateOf("") }
    val substrateType = remember { mutableStateOf("") }
    val growthHabit = remember { mutableStateOf("") }
    val valueType = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val isIdentified = remember { mutableStateOf(false) }
    val tradeProductType = remember { mutableStateOf("") }
    val tradeSubType = remember { mutableStateOf("") }
    val collectorName = remember { mutableStateOf(AuthManager.collectorName) }
    val submit = remember {
        SubmitSpecimenAction(
            AuthManager.user?.id, scope, isSubmitting, isSubmitted, snackbarHostState, specimenCode, collectDate,
            locationData, photos, activeSurveyUuid, context, chineseName, latinName, familyChinese, familyLatin,
            orderChinese, orderLatin, habitatType, substrateType, growthHabit, valueType, description, isIdentified,
            tradeProductType, tradeSubType, collectorName, fieldSurveyRepository, successMessage,
        )
    }
    val continueEntry = remember { ContinueEntryCoroutine(context, snackbarHostState, specimenCode) }
    LaunchedEffect(Unit) { continueEntry() }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            if (isSubmitted.value) {
                Text(successMessage.value)
                Spacer(Modifier.height(12.dp))
                Button(onClick = {
                    listOf(placeName, latitude, longitude, chineseName, latinName, familyChinese, familyLatin, orderChinese,
                        orderLatin, habitatType, substrateType, growthHabit, valueType, description).forEach { it.value = "" }
                    locationData.value = null
                    photos.clear()
                    isSubmitted.value = false
                    scope.launch { continueEntry() }
                }, modifier = Modifier.fillMaxWidth(), content = SpecimenScreenLambdas.ContinueEntryButton)
                return@Column
            }
            Field(specimenCode) { Text("标本编号") }
            Field(collectDate) { Text(s.collectDateLabel()) }
            Field(placeName) { Text(s.getCollectLocationLabel()) }
            Field(latitude) { Text("纬度") }
            Field(longitude) { Text("经度") }
            Field(chineseName) { Text(s.chineseNameLabel()) }
            Field(latinName) { Text(s.latinNameLabel()) }
            Field(collectorName) { Text(s.collectorLabel()) }
            Field(description) { Text(s.descriptionLabel()) }
            Spacer(Modifier.height(12.dp))
            Button(
                onClick = {
                    val lat = latitude.value.trim().toDoubleOrNull()
                    val lon = longitude.value.trim().toDoubleOrNull()
                    val manual = listOf(placeName, latitude, longitude).any { it.value.isNotBlank() }
                    if (manual && (lat == null || lon == null || lat !in -90.0..90.0 || lon !in -180.0..180.0)) {
                        scope.launch { snackbarHostState.showSnackbar("经纬度无效") }
                        return@Button
                    }
                    val name = placeName.value.trim()
                    locationData.value = if (manual) GeocodeResult(lat!!, lon!!, 0.0, name, name) else null
                    submit()
                },
                enabled = !isSubmitting.value && specimenCode.value.isNotBlank() && collectDate.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
            ) { Text("保存") }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
private fun Field(state: MutableState<String>, label: @Composable () -> Unit) {
    OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), label = label, singleLine = true)
}

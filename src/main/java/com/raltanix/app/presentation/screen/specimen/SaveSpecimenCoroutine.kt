/*
 * Saves edits to an existing specimen. It builds a SpecimenUpdateRequest from the form fields and
 * either a manual location fix or the stored specimen's location data, then sends it to the API.
 * After a successful save it announces the save, queues the submitted photos locally, updates the
 * screen's MutableState holders, shows a snackbar and pops the back stack. Any failure shows a
 * snackbar instead. Whatever happens, it ends by clearing isSaving and saveFeedbackVisible.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import app.image.AuthExpiryNotifier
import logging.Logger
import app.model.SpecimenDetails
import app.model.SpecimenUpdateRequest
import app.text.TextProvider
import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.data.location.LocationFix
import com.raltanix.app.data.location.LocationSource
import com.raltanix.app.data.location.ManualLocationValidation
import com.raltanix.app.data.location.PermissionGranularity
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import java.util.concurrent.CancellationException

/**
 * The caller owns the four MutableState parameters. This function writes to them directly:
 * initialSnapshot and newPhotos only on success, and isSaving and saveFeedbackVisible on every
 * path.
 */
internal suspend fun saveSpecimenCoroutine(
    locationValidation: ManualLocationValidation,
    altitudeMeters: Double?,
    specimenId: Int,
    submittedPhotos: List<Uri>,
    context: Context,
    submittedSnapshot: List<String>,
    snackbarHostState: SnackbarHostState,
    s: TextProvider,
    navController: NavController,
    locationWasEdited: Boolean,
    specimen: SpecimenDetails?,
    addressProvenance: AddressResolutionProvenance?,
    collectDate: String,
    collectLocation: String,
    chineseName: String,
    latinName: String,
    familyChinese: String,
    familyLatin: String,
    orderChinese: String,
    orderLatin: String,
    identifyMethod: String,
    identifier: String,
    identifyFailed: String,
    museumNumber: String,
    storageArea: String,
    habitatType: String,
    substrateType: String,
    growthHabit: String,
    valueType: String,
    altitudeInput: String,
    description: String,
    isPublic: Boolean,
    initialSnapshot: MutableState<List<String>?>,
    newPhotos: MutableState<List<Uri>>,
    saveFeedbackVisible: MutableState<Boolean>,
    isSaving: MutableState<Boolean>
) {
    // The finally block also runs after the early return on an API failure and after a rethrown
    // cancellation, so isSaving is always reset.
    try {
        // This stays null unless the location was edited and both coordinates parsed. In that case
        // the location fields below fall back to the stored specimen, or to null when the location
        // was edited.
        var offlineLocationFix: LocationFix? = null
        // One timestamp fills both the observed and received epoch fields of the manual fix. The
        // elapsed-realtime nanos stay null.
        val observedAt = System.currentTimeMillis()
        if (locationWasEdited) {
            val lat = locationValidation.latitude
            val lon = locationValidation.longitude
            if (lat != null && lon != null) {
                // The arguments are positional. Their order must match LocationFix's constructor,
                // or values land in the wrong fields.
                offlineLocationFix = LocationFix(
                    lat,
                    lon,
                    null,
                    observedAt,
                    observedAt,
                    null,
                    null,
                    altitudeMeters,
                    "manual",
                    LocationSource.MANUAL_ENTRY,
                    false,
                    PermissionGranularity.NOT_APPLICABLE
                )
            }
        }

        // An edited location drops every stored location field. A specimen edited without valid
        // coordinates is therefore sent with null coordinates and metadata, not the old ones.
        val baseSpecimen             = if (locationWasEdited) null else specimen
        // Address provenance from this session is used only with an edited location. Otherwise the
        // stored specimen's address fields are kept.
        val baseAddressProvenance    = if (locationWasEdited) addressProvenance else null
        // Most blank text fields become null, so clearing a field in the form sends null.
        // collectDate is only trimmed, so a blank date is sent as an empty string.
        val request = SpecimenUpdateRequest(
            collectDate                             = collectDate.trim(),
            collectLocation                         = collectLocation.ifBlank { null },
            chineseName                             = chineseName.ifBlank { null },
            latinName                               = latinName.ifBlank { null },
            familyChineseName                       = familyChinese.ifBlank { null },
            familyLatinName                         = familyLatin.ifBlank { null },
            orderChineseName                        = orderChinese.ifBlank { null },
            orderLatinName                          = orderLatin.ifBlank { null },
            habitat                                 = habitatType.ifBlank { null },
            substrate                               = substrateType.ifBlank { null },
            habit                                   = growthHabit.ifBlank { null },
            value                                   = valueType.ifBlank { null },
            altitude                                = offlineLocationFix?.altitudeMeters
                ?.takeIf { it.isFinite() }
                ?.let { java.math.BigDecimal.valueOf(it) }
                ?.let { if (it.signum() == 0) java.math.BigDecimal.ZERO else it.stripTrailingZeros() }
                ?.toPlainString()
                ?: altitudeInput.ifBlank { null },
            longitude                               = if (locationWasEdited) locationValidation.longitude else baseSpecimen?.longitude,
            latitude                                = if (locationWasEdited) locationValidation.latitude else baseSpecimen?.latitude,
            coordinateReference                     = offlineLocationFix?.coordinateReference?.name ?: baseSpecimen?.coordinateReference,
            horizontalAccuracyMeters                = offlineLocationFix?.horizontalAccuracyMeters ?: baseSpecimen?.horizontalAccuracyMeters,
            observedElapsedRealtimeNanos            = offlineLocationFix?.observedElapsedRealtimeNanos ?: baseSpecimen?.observedElapsedRealtimeNanos,
            observedAtEpochMillis                   = offlineLocationFix?.observedAtEpochMillis ?: baseSpecimen?.observedAtEpochMillis,
            receivedAtEpochMillis                   = offlineLocationFix?.receivedAtEpochMillis ?: baseSpecimen?.receivedAtEpochMillis,
            receivedElapsedRealtimeNanos            = offlineLocationFix?.receivedElapsedRealtimeNanos ?: baseSpecimen?.receivedElapsedRealtimeNanos,
            altitudeMeters                          = offlineLocationFix?.altitudeMeters ?: baseSpecimen?.altitudeMeters,
            verticalAccuracyMeters                  = offlineLocationFix?.verticalAccuracyMeters ?: baseSpecimen?.verticalAccuracyMeters,
            locationProvider                        = offlineLocationFix?.provider ?: baseSpecimen?.locationProvider,
            locationSource                          = offlineLocationFix?.source?.name ?: baseSpecimen?.locationSource,
            locationIsMock                          = offlineLocationFix?.isMock ?: baseSpecimen?.locationIsMock,
            locationPermissionGranularity           = offlineLocationFix?.permissionGranularity?.name ?: baseSpecimen?.locationPermissionGranularity,
            addressProvider                         = baseAddressProvenance?.provider ?: baseSpecimen?.addressProvider,
            addressProviderVersion                  = baseAddressProvenance?.providerVersion ?: baseSpecimen?.addressProviderVersion,
            addressResolvedAtEpochMillis            = baseAddressProvenance?.resolvedAtEpochMillis ?: baseSpecimen?.addressResolvedAtEpochMillis,
            addressInputCoordinateReference         = baseAddressProvenance?.inputCoordinateReference?.name ?: baseSpecimen?.addressInputCoordinateReference,
            addressProviderCoordinateReference      = baseAddressProvenance?.providerCoordinateReference?.name ?: baseSpecimen?.addressProviderCoordinateReference,
            description                             = description.ifBlank { null },
            identifyMethod                          = identifyMethod.ifBlank { null },
            identifier                              = identifier.ifBlank { null },
            identifyFailed                          = identifyFailed.ifBlank { null },
            museumNumber                            = museumNumber.ifBlank { null },
            storageArea                             = storageArea.ifBlank { null },
            isPublic                                = isPublic
        )

        // This needs a network call. Any exception it throws goes to the generic catch below.
        val response = ApiClient.getApiService().updateSpecimen(specimenId, request)
        val rawResponse = response.raw()
        val body = response.body()
        // Three cases count as failure: a non-2xx HTTP status, a 2xx status with an empty body, or
        // a body whose success flag is false.
        if (!rawResponse.isSuccessful || body == null || !body.success) {
            val errorMsg = if (rawResponse.isSuccessful) {
                body?.message ?: s.saveFailedMessage()
            } else {
                // For HTTP errors the message comes from the status code and the raw error body
                // text. A 2xx response with success false uses the server's message, or the local
                // fallback text.
                ApiErrors.resolveErrorMessage(rawResponse.code, response.errorBody()?.string())
            }
            // showSnackbar suspends until the snackbar is dismissed. The feedback flag therefore
            // stays true while the message is visible, and finally clears it afterwards.
            saveFeedbackVisible.value = true
            snackbarHostState.showSnackbar(message = errorMsg)
            // Returning here skips the list notification, photo queueing and navigation. The user
            // stays on the screen with their edits intact.
            return
        }
        // 通知列表标本已保存
        if (!AuthExpiryNotifier.specimenSubmitted.tryEmit(Unit)) {
            // tryEmit does not suspend. If the flow cannot take the event, it is dropped, and the
            // save still counts as successful.
            Logger.e("publishSpecimenSubmitted: 事件发送失败，列表可能不会刷新")
        }
        // 照片入本地待传队列，返回尚未上传的张数
        val pendingCount = if (submittedPhotos.isEmpty()) 0
        else savePendingImages(
            context    = context,
            specimenId = specimenId,
            uris       = submittedPhotos
        )
        // 刷新快照 & 清空新增标记
        initialSnapshot.value = submittedSnapshot
        // Only the submitted URIs are removed. Photos added while the request was in flight remain
        // marked as new. For example, [a, b, c] minus submitted {a, b} leaves [c].
        newPhotos.value    = newPhotos.value - submittedPhotos.toSet()
        saveFeedbackVisible.value = true
        // snackbar：若有待上传行，提示用户
        if (pendingCount > 0) {
            // The count tells the user how many photos still wait in the local queue. For example,
            // 2 pending photos produce a message naming 2.
            snackbarHostState.showSnackbar(
                message  = "标本已保存，但有 $pendingCount 张照片尚未上传，已保留在本机待传队列"
            )
        } else {
            snackbarHostState.showSnackbar(
                message  = s.specimenSavedMessage()
            )
        }
        // Navigation happens only after the snackbar is dismissed, because showSnackbar suspends
        // until then.
        navController.popBackStack()
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working and keeps it from showing as a save
        // error. The finally block still resets the flags.
        throw e
    } catch (e: Exception) {
        saveFeedbackVisible.value = true
        // If the exception has no message, String.format inserts the text "null".
        snackbarHostState.showSnackbar(message = String.format(s.saveErrorFormat(), e.message))
    } finally {
        isSaving.value = false
        // Resetting this after every outcome returns the feedback flag to false once each snackbar
        // has been dismissed.
        saveFeedbackVisible.value = false
    }
}

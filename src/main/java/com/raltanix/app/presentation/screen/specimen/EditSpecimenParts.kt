package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.data.location.LocationFix
import com.raltanix.app.data.location.LocationUtils
import com.raltanix.app.data.location.reverseGeocodeContinuation

/** Labels of the location card's lookup button; each label is its own name, as the app's texts are. */
internal const val LocateButtonLabel = "LocateButtonLabel"
internal const val AddressQueryingLabel = "AddressQueryingLabel"

/** The address found for a fix: blank texts and no provenance when the lookup found none. */
internal class ResolvedAddress(
    val formattedAddress: String,
    val displayName: String,
    val provenance: AddressResolutionProvenance?,
)

/** Turns a fix into an address through the app's reverse geocoding; the place name is its display name. */
internal suspend fun resolveAddress(context: Context, fix: LocationFix): ResolvedAddress {
    val result = reverseGeocodeContinuation(fix.latitude, fix.longitude)
    return ResolvedAddress(
        result?.components?.formattedAddress ?: "",
        result?.components?.poiName ?: "",
        result?.provenance,
    )
}

/**
 * Looks up the address of the typed coordinates. Returns an error message, or null when an address
 * was found and handed to onAddressFound.
 */
internal suspend fun locateAddress(
    context: Context,
    latStr: String,
    lonStr: String,
    onAddressFound: (String, AddressResolutionProvenance?) -> Unit,
    onAltitudeFound: (String) -> Unit,
): String? {
    val coordinates = LocationUtils.validateManualLocation(latStr, lonStr)
    val lat = coordinates.latitude
    val lon = coordinates.longitude
    if (lat == null || lon == null) return coordinates.errorMessage ?: "经纬度无效"
    val result = reverseGeocodeContinuation(lat, lon) ?: return "逆地理编码服务未返回地址"
    val address = result.components.poiName.ifBlank { result.components.formattedAddress }
    if (address.isBlank()) return "逆地理编码服务未返回地址"
    onAddressFound(address, result.provenance)
    return null
}

/**
 * Covers the screen while a save runs, so nothing can be touched; once the save's result is due,
 * it shows that result's snackbar in place of the saving indicator.
 */
@Composable
internal fun SavingOverlay(feedbackVisible: Boolean, snackbarHostState: SnackbarHostState) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        if (feedbackVisible) {
            AppSnackbarHost(snackbarHostState)
        } else {
            Surface { SavingIndicatorLambdas.savingIndicatorLambda() }
        }
    }
}

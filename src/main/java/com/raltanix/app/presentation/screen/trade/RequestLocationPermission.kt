/*
 * Acts as a no-argument callback that either starts a background location lookup or asks for
 * fine-location permission. When the permission is granted, it wraps the sender province, city,
 * error and locating states in handler objects, turns the locating flag on, and runs
 * ShipLocationCoroutine on the IO dispatcher with those handlers.
 */
package com.raltanix.app.presentation.screen.trade

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.text.TextProvider

/** Starts locating when the location permission is granted, otherwise requests the permission. */
class RequestLocationPermission(
    private val context: Context,
    private val scope: CoroutineScope,
    private val s: TextProvider,
    private val locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val senderProvince: MutableState<String>,
    private val senderCity: MutableState<String>,
    private val locationError: MutableState<String>,
    private val isLocating: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            val onResult = UpdateSenderLocation(senderProvince, senderCity, locationError)
            val onLocatingError = LocationErrorSetter(locationError)
            val onLocatingStateChanged = LocatingStateHandler(isLocating)
            // The texts are read before launching, so the IO coroutine receives plain strings.
            val text449 = s.text449()
            val text423 = s.text423()
            val text410 = s.text410()
            // Switched on before launch; the same handler is also passed to the coroutine.
            onLocatingStateChanged(true)
            scope.launch(Dispatchers.IO) {
                ShipLocationCoroutine(
                    context, onResult, onLocatingError,
                    text449, text423, text410, onLocatingStateChanged
                )
            }
        } else {
            // Only the request is made here; the launcher's result callback decides what follows.
            locationPermissionLauncher.launch(permission)
        }
    }
}

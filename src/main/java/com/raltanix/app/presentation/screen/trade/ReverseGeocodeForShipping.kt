/*
 * Looks up at most one address for a fixed latitude and longitude with the platform Geocoder in
 * the default locale. Below Android 13 it calls the deprecated blocking lookup directly; from
 * Android 13 it suspends and lets the nested listener resume the coroutine with the list, or with
 * null on error.
 */
package com.raltanix.app.presentation.screen.trade

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import kotlin.coroutines.resume

class ReverseGeocodeForShipping(
    private val context: Context,
    private val latitude: Double,
    private val longitude: Double
) {

    /**
     * 坐标反编码为地址列表（适配 Android 13+ 异步 API）。
     */
    suspend fun reverseGeocodeForShipping(): List<Address>? {
        val geocoder = Geocoder(context, Locale.getDefault())
        // The older call runs on the calling thread and gives no suspension, and an I/O failure
        // there surfaces as an exception instead of null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            return geocoder.getFromLocation(latitude, longitude, 1)
        }
        return suspendCancellableCoroutine { continuation ->
            geocoder.getFromLocation(latitude, longitude, 1, ReverseGeocodeListener(continuation))
        }
    }

    class ReverseGeocodeListener(
        private val continuation: CancellableContinuation<List<Address>?>
    ) : Geocoder.GeocodeListener {
        override fun onGeocode(addresses: MutableList<Address>) {
            // Resumes only while the continuation is active, so a callback arriving after
            // cancellation does not try to resume it.
            if (continuation.isActive) continuation.resume(addresses)
        }

        override fun onError(errorMessage: String?) {
            // A failed lookup yields no address list.
            if (continuation.isActive) continuation.resume(null)
        }
    }
}

/*
 * Turns a location fix into a displayable address, trying the platform Geocoder first and
 * otherwise labelling the fix by its coordinates. run() sends the blocking lookup to the IO
 * dispatcher and waits for it under a timeout. A non-empty result becomes a GeocodeResult carrying
 * the province and provenance. A null or empty list, a timeout or any exception goes to
 * coordinateFallback(). Both paths copy the fix's latitude and longitude and use 0.0 for a missing
 * altitude.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.location.Geocoder
import android.os.Build
import com.raltanix.app.data.location.AddressResolutionProvenance
import com.raltanix.app.data.location.LocationFix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import java.util.Locale

class FallbackGeocodeTask(
    private val context: Context,
    private val fix: LocationFix
) {
    suspend fun run(): GeocodeResult = try {
        // The lookup is capped at 5 seconds and asks the geocoder for at most one address.
        // It runs in a scope of its own, so the timeout returns while the blocking call goes on.
        val addresses = withTimeout(5_000) {
            CoroutineScope(Dispatchers.IO).async { GeocoderLookup(context, fix).lookup() }.await()
        }
        // isNullOrEmpty covers both a null return from getFromLocation and no match; only the
        // first address is read, in line with the limit of 1.
        if (!addresses.isNullOrEmpty()) {
            val address = addresses[0]
            // A missing first address line gives an empty address here rather than switching to
            // the coordinate label.
            val addressText = address.getAddressLine(0) ?: ""
            GeocodeResult(
                latitude = fix.latitude,
                longitude = fix.longitude,
                altitude = fix.altitudeMeters ?: 0.0,
                address = addressText,
                fullAddress = addressText,
                province = address.adminArea ?: "",
                fix = fix,
                addressProvenance = AddressResolutionProvenance(
                    "Android Geocoder",
                    Build.VERSION.SDK_INT.toString(),
                    System.currentTimeMillis(),
                    fix.coordinateReference,
                    fix.coordinateReference
                )
            )
        } else {
            coordinateFallback()
        }
    } catch (e: Exception) {
        // Reaching the timeout throws TimeoutCancellationException, which is an Exception, so it
        // ends up here along with geocoder I/O failures.
        coordinateFallback()
    }

    // Labels the fix by its coordinates, e.g. "12.3456°N, 78.9012°E"
    private fun coordinateFallback(): GeocodeResult {
        // The absolute value plus a hemisphere letter gives, for -33.86785, "33.8679°S"; zero
        // counts as N or E, and Locale.US keeps the decimal point a dot.
        val latLabel = "${"%.4f".format(Locale.US, kotlin.math.abs(fix.latitude))}°${if (fix.latitude < 0) "S" else "N"}"
        val lngLabel = "${"%.4f".format(Locale.US, kotlin.math.abs(fix.longitude))}°${if (fix.longitude < 0) "W" else "E"}"
        val display = "$latLabel, $lngLabel"
        return GeocodeResult(
            latitude = fix.latitude,
            longitude = fix.longitude,
            altitude = fix.altitudeMeters ?: 0.0,
            address = display,
            fullAddress = display,
            fix = fix
        )
    }

    private class GeocoderLookup(
        private val context: Context,
        private val fix: LocationFix
    ) {
        /**
         * A fresh Geocoder in the device's default locale is built on each call, and this limit-1
         * overload of getFromLocation blocks until it answers.
         */
        fun lookup() = Geocoder(context, Locale.getDefault())
            .getFromLocation(fix.latitude, fix.longitude, 1)
    }
}

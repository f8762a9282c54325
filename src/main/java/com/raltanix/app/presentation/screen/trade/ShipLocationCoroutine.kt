/*
 * Turns the device's current position into province, city and district strings, then passes them
 * or an error message to the caller's callbacks on the main thread. Only an accepted fix goes on
 * to reverse geocoding, and the first address it returns supplies all three fields.
 */
package com.raltanix.app.presentation.screen.trade

import android.content.Context
import com.raltanix.app.data.location.CurrentLocationSettings
import com.raltanix.app.data.location.FusedCurrentLocationSource
import com.raltanix.app.data.location.GpsFixResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 定位协程：先获取当前坐标点，再在 5 秒超时内反向地理编码获取省/市/区；
 * 结束时总会在主线程重置定位状态。
 * Location coroutine: current location for raw coords, then reverse geocode with a timeout.
 */
internal suspend fun ShipLocationCoroutine(
    context: Context,
    onLocation: (String, String, String) -> Unit,
    onError: (String) -> Unit,
    locationParseFailedMsg: String,
    locationFailedMsg: String,
    locationErrorFormat: String,
    setIsLocating: (Boolean) -> Unit
) {
    try {
        val fix = FusedCurrentLocationSource(context).current(
            CurrentLocationSettings(),
        )
        // Any fix result that is not Accepted becomes null, which leads to locationFailedMsg.
        val location = (fix as? GpsFixResult.Accepted)?.fix
        if (location != null) {
            // If the 5-second timeout runs out, the result is null, which is handled like an empty
            // list and reports locationParseFailedMsg.
            val addresses = withTimeoutOrNull(5_000L) {
                ReverseGeocodeForShipping(context, location.latitude, location.longitude).reverseGeocodeForShipping()
            }
            if (!addresses.isNullOrEmpty()) {
                val addr = addresses[0]
                val province = addr.adminArea ?: ""
                // When locality is missing, city falls back to subAdminArea, so city and district
                // can end up with the same value.
                val city = addr.locality ?: addr.subAdminArea ?: ""
                val district = addr.subLocality ?: addr.subAdminArea ?: ""
                withContext(Dispatchers.Main) {
                    onLocation(province, city, district)
                }
            } else {
                withContext(Dispatchers.Main) { onError(locationParseFailedMsg) }
            }
        } else {
            withContext(Dispatchers.Main) { onError(locationFailedMsg) }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            // A null exception message is formatted as an empty string.
            onError(String.format(locationErrorFormat, e.message ?: ""))
        }
    } finally {
        // NonCancellable lets the flag reset still reach the main dispatcher after the coroutine
        // has been cancelled.
        withContext(NonCancellable + Dispatchers.Main) { setIsLocating(false) }
    }
}

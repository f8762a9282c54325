/*
 * Asks the backend API to reverse-geocode a WGS84 coordinate and maps the reply into address
 * components. It returns null on a network, HTTP, payload or mapping failure, and also when five
 * seconds pass without a reply.
 */
package com.raltanix.app.data.location

import android.util.Log
import com.raltanix.app.data.remote.ApiClient
import app.model.ReverseGeocodeRequest
import java.util.concurrent.CancellationException

private const val TAG = "AmapReverseGeocoder"

private suspend fun reverseGeocodeCall(wgs84Lat: Double, wgs84Lon: Double): ReverseGeocodeMapper.Result? {
    val response = try {
        ApiClient.apiService.reverseGeocode(ReverseGeocodeRequest(wgs84Lat, wgs84Lon))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "逆地理编码请求失败: ${e.message}")
        return null
    }
    return try {
        if (!response.raw().isSuccessful) {
            Log.w(TAG, "逆地理编码服务返回 HTTP ${response.code()}")
            return null
        }

        val body = response.body()
        val data = body?.data
        // A successful HTTP reply still yields null unless a body exists, reports success and
        // carries data.
        if (body == null || !body.success || data == null) {
            Log.w(TAG, "逆地理编码服务未返回地址")
            return null
        }
        ReverseGeocodeMapper.fromResponse(data)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "逆地理编码请求失败: ${e.message}")
        null
    }
}

internal suspend fun reverseGeocodeContinuation(wgs84Lat: Double, wgs84Lon: Double): ReverseGeocodeMapper.Result? {
    // Bounds the whole request to 5 seconds.
    return kotlinx.coroutines.withTimeoutOrNull(5_000L) {
        reverseGeocodeCall(wgs84Lat, wgs84Lon)
    }
}

/*
 * Gets one current device location as a GpsFixResult by trying three sources in order and
 * returning the first that passes: the in-memory LocationUtils.lastFix cache, the system's last
 * known network or gps location, and a fresh fused-provider request bounded by a timeout. The
 * permission check comes first and sets both the granularity stamped on every fix and the request
 * priority. Accepted fixes from the last two sources are written back to LocationUtils.lastFix so
 * later calls can reuse them.
 */
package com.raltanix.app.data.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.core.location.LocationCompat
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import logging.Logger
import com.google.android.gms.location.Priority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class FusedCurrentLocationSource(context: Context) {
    /**
     * Only the application context is kept, so this source does not keep an Activity alive.
     */
    private val context = context.applicationContext
    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context.applicationContext)
    /**
     * One session per instance, so every fresh fix from this source shares a session ID and gets
     * its own measurement ID.
     */
    private val sessionInfo = LocationSession()

    /**
     * Permission loss and provider errors come back as PermissionDenied or Failure rather than
     * being thrown, but coroutine cancellation is rethrown.
     */
    suspend fun current(
        settings: CurrentLocationSettings = CurrentLocationSettings()
    ): GpsFixResult {
        val hasFineLocation = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val hasCoarseLocation = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasFineLocation && !hasCoarseLocation) {
            return GpsFixResult.PermissionDenied
        }
        val permissionGranularity = if (hasFineLocation) {
            PermissionGranularity.PRECISE
        } else {
            PermissionGranularity.APPROXIMATE
        }

        val currentElapsedNanos = SystemClock.elapsedRealtimeNanos()
        val cachedFix = LocationUtils.lastFix

        // 检查缓存的定位是否在允许的时间窗口内，且精度足够
        if (settings.allowCachedLocation) {
            if (cachedFix != null) {
                // Age in milliseconds, using the monotonic elapsed-realtime clock when present:
                // observed at 5_000_000_000 ns with now at 12_000_000_000 ns gives 7_000 ms.
                // Without it, wall-clock time is measured from observedAtEpochMillis, or from
                // receivedAtEpochMillis when that is null.
                val age = cachedFix.observedElapsedRealtimeNanos?.let {
                    (currentElapsedNanos - it) / 1_000_000L
                } ?: (System.currentTimeMillis() -
                    (cachedFix.observedAtEpochMillis ?: cachedFix.receivedAtEpochMillis))
                val maxAllowedAge = settings.maxUpdateAgeMillis
                // The 0 lower bound drops fixes that seem to come from the future, which the
                // wall-clock fallback can produce. The granularity match stops a fix taken under
                // one permission level from being reused under the other. The 30 m limit applies
                // on top of the quality policy, and a missing accuracy counts as Float.MAX_VALUE,
                // so it always fails.
                if (age in 0..maxAllowedAge &&
                    !cachedFix.isMock &&
                    cachedFix.permissionGranularity == permissionGranularity &&
                    (cachedFix.horizontalAccuracyMeters ?: Float.MAX_VALUE) <= 30f
                ) {
                    val cachedDecision = settings.qualityPolicy.evaluate(cachedFix)
                    if (!cachedDecision.hasReasons) {
                        return GpsFixResult.Accepted(cachedFix)
                    }
                }
            }
        }

        // 尝试系统最后已知定位
        val lastKnownLocation = if (settings.allowCachedLocation) {
            val locationManager = context.getSystemService(LocationManager::class.java)
            // A provider lookup that throws, or a missing LocationManager, simply yields nothing.
            // The fix with the smallest accuracy radius wins, and fixes without accuracy rank
            // last.
            listOf("network", "gps").asSequence()
                .mapNotNull { provider ->
                    runCatching { locationManager?.getLastKnownLocation(provider) }.getOrNull()
                }
                .mapNotNull { location ->
                    with(LocationUtils) { location.toLocationFix(
                        permissionGranularity = permissionGranularity
                    ) }
                }
                .minByOrNull { it.horizontalAccuracyMeters ?: Float.MAX_VALUE }
        } else {
            null
        }

        // Unlike the cache path, this fix is judged only by the quality policy, with no separate
        // age window or 30 m limit.
        if (lastKnownLocation != null) {
            val lastKnownDecision = settings.qualityPolicy.evaluate(lastKnownLocation)
            if (!lastKnownDecision.hasReasons) {
                // 更新缓存
                LocationUtils.lastFix = lastKnownLocation
                return GpsFixResult.Accepted(lastKnownLocation)
            }
        }

        // The request duration matches the coroutine timeout below, and providers may answer with
        // a location up to maxUpdateAgeMillis old.
        val request = CurrentLocationRequest.Builder()
            .setDurationMillis(settings.timeoutMillis)
            .setMaxUpdateAgeMillis(settings.maxUpdateAgeMillis)
            .setPriority(
                if (hasFineLocation) {
                    Priority.PRIORITY_HIGH_ACCURACY
                } else {
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY
                }
            )
            .build()

        // Cancelled in finally, so a request still pending after a timeout or an exception is
        // stopped.
        val cancellationTokenSource = CancellationTokenSource()
        return try {
            // Set only once the task's result arrives, so a null location can be told apart from a
            // timeout later on.
            var completed = false
            val location = withTimeoutOrNull(settings.timeoutMillis) {
                val task = locationClient.getCurrentLocation(request, cancellationTokenSource.token)
                suspendCancellableCoroutine<Location?> { continuation ->
                    // Resume the coroutine once the location task completes
                    task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, LocationTaskCallback(continuation))
                }.also {
                    completed = true
                }
            }

            if (location != null) {
                val receivedAt = System.currentTimeMillis()
                val receivedElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val measurementIdentity = sessionInfo.newMeasurement()
                // Optional fields become null when the platform does not report them, such as
                // accuracy without hasAccuracy or a time of 0. Those nulls drive the fallbacks in
                // the cache age check.
                val fix = LocationFix(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    coordinateReference = CoordinateSystem.WGS84,
                    horizontalAccuracyMeters = location.accuracy.takeIf {
                        location.hasAccuracy()
                    },
                    observedAtEpochMillis = location.time.takeIf { it > 0L },
                    receivedAtEpochMillis = receivedAt,
                    observedElapsedRealtimeNanos = location.elapsedRealtimeNanos.takeIf {
                        it > 0L
                    },
                    receivedElapsedRealtimeNanos = receivedElapsedRealtimeNanos,
                    altitudeMeters = location.altitude.takeIf { location.hasAltitude() },
                    verticalAccuracyMeters =
                        LocationCompat.getVerticalAccuracyMeters(location).takeIf {
                            LocationCompat.hasVerticalAccuracy(location)
                        },
                    provider = location.provider,
                    source = LocationSource.DEVICE_FUSED,
                    isMock = LocationCompat.isMock(location),
                    permissionGranularity = permissionGranularity,
                    acquisitionSessionId = measurementIdentity.sessionId,
                    measurementId = measurementIdentity.measurementId
                )
                
                // 验证获取到的定位是否符合质量要求
                val decision = settings.qualityPolicy.evaluate(fix)

                // A rejected fresh fix is returned together with its decision and is not cached.
                if (decision.hasReasons) {
                    return GpsFixResult.Rejected(fix, decision)
                }
                
                // 更新内存缓存
                LocationUtils.lastFix = fix

                GpsFixResult.Accepted(fix)
            } else {
                // A finished task with no location is Unavailable; otherwise the timeout ran out
                // first.
                if (completed) GpsFixResult.Unavailable else GpsFixResult.Timeout
            }
        } catch (error: SecurityException) {
            Logger.w(error, "定位权限在请求过程中被撤销")
            GpsFixResult.PermissionDenied
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Logger.w(error, "融合定位失败")
            GpsFixResult.Failure(error)
        } finally {
            cancellationTokenSource.cancel()
        }
    }
}

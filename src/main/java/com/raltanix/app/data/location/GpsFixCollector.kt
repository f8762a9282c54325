/*
 * collectFixes first checks fine-location permission and whether the GPS provider is on, and
 * closes the producer with a typed exception if either fails. Otherwise it registers a listener on
 * the main looper and suspends until the flow is closed, then unregisters the listener. Each
 * callback turns a platform Location into a LocationFix stamped with ids from one LocationSession
 * per collection. If GPS is disabled mid-stream, the flow ends with an error.
 */
package com.raltanix.app.data.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.core.location.LocationCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Streams fixes from the platform GPS provider until the producer is closed.
internal object GpsFixCollector {

    private class GpsLocationListener(
        private val session: LocationSession,
        private val channel: ProducerScope<LocationFix>
    ) : LocationListener {
        override fun onLocationChanged(location: Location) {
            // One LocationSession is created per collectFixes call and is asked for ids once per
            // delivered location, so every fix from a single collection is numbered through the
            // same session object.
            val ids = session.newMeasurement()
            // trySend never suspends, so the main-looper callback cannot block; if the channel is
            // closed or its buffer is full, the fix is dropped. Platform timestamps of 0 are
            // treated as missing and become null.
            channel.trySend(
                LocationFix(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    coordinateReference = CoordinateSystem.WGS84,
                    horizontalAccuracyMeters = if (location.hasAccuracy()) location.accuracy else null,
                    observedAtEpochMillis = location.time.takeIf { it > 0 },
                    receivedAtEpochMillis = System.currentTimeMillis(),
                    observedElapsedRealtimeNanos = location.elapsedRealtimeNanos.takeIf { it > 0 },
                    receivedElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos(),
                    altitudeMeters = if (location.hasAltitude()) location.altitude else null,
                    verticalAccuracyMeters = if (LocationCompat.hasVerticalAccuracy(location)) {
                        LocationCompat.getVerticalAccuracyMeters(location)
                    } else {
                        null
                    },
                    provider = location.provider,
                    source = LocationSource.DEVICE_GNSS,
                    isMock = LocationCompat.isMock(location),
                    permissionGranularity = PermissionGranularity.PRECISE,
                    acquisitionSessionId = ids.sessionId,
                    measurementId = ids.measurementId,
                )
            )
        }

        override fun onProviderDisabled(provider: String) {
            if (provider == LocationManager.GPS_PROVIDER) {
                // Closing with an exception resumes awaitClose below, which removes the listener,
                // and the flow's collector receives LocationUnavailableException; other providers
                // being disabled are ignored.
                channel.close(LocationUnavailableException())
            }
        }

        override fun onProviderEnabled(provider: String) {
        }

        @Suppress("DEPRECATION")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // no-op
        }
    }

    suspend fun collectFixes(
        scope: ProducerScope<LocationFix>,
        context: Context,
        locationManager: LocationManager
    ) {
        // Both early exits close the scope before any listener is registered, so there is nothing
        // to unregister and awaitClose is never reached.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            scope.close(MissingPermissionException())
            return
        }

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            scope.close(LocationUnavailableException())
            return
        }

        val listener = GpsLocationListener(LocationSession(), scope)
        // The arguments ask for an update about every 1000 ms with no minimum distance, and
        // callbacks are delivered on the main thread.
        @Suppress("MissingPermission")
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            1_000L,
            0f,
            listener,
            Looper.getMainLooper()
        )
        // Suspends until the collector cancels or a close call above ends the channel; the block
        // then removes the listener so no further callbacks reach a closed channel.
        scope.awaitClose {
            locationManager.removeUpdates(listener)
        }
    }
}

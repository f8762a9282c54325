/*
 * Exposes GPS fixes as a cold Flow: each collection starts a new channelFlow and hands its
 * producer scope to GpsFixCollector, which handles listener setup and teardown.
 */
package com.raltanix.app.data.location

import android.content.Context
import android.location.LocationManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class AndroidGpsFixStream(
    private val context: Context
) : LocationTrackSource {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun observeTrack(): Flow<LocationFix> = channelFlow {
        GpsFixCollector.collectFixes(this, context, locationManager)
    }
}

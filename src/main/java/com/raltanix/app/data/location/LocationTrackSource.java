package com.raltanix.app.data.location;

/**
 * Supplies LocationFix values as a Kotlin Flow from observeTrack.
 */
public interface LocationTrackSource {

    kotlinx.coroutines.flow.Flow<LocationFix> observeTrack();
}

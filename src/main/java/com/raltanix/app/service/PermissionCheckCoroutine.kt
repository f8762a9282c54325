package com.raltanix.app.service

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import androidx.core.content.ContextCompat
import com.raltanix.app.data.repository.canTrack
import kotlinx.coroutines.launch

// Starts location updates on the main thread only if the survey can be tracked and
// fine location is granted; otherwise the survey is paused.
internal fun FieldSurveyTrackingService.launchPermissionCheck(requestedUuid: String) {
    serviceScope.launch {
        if (repository().canTrack(requestedUuid) &&
                ContextCompat.checkSelfPermission(
                        this@launchPermissionCheck,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            // requestUpdates is posted to the main looper instead of being called from this
            // coroutine.
            Handler(mainLooper).post { requestUpdates() }
            return@launch
        }
        // Reached when the survey cannot be tracked or fine location is not granted.
        sendRequest(requestedUuid, "PAUSE")
    }
}

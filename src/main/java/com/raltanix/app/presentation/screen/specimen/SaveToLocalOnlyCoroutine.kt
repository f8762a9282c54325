/*
 * Finishes a local-only specimen save with two side steps. First it copies the photos to the
 * gallery, then it records a SPECIMEN survey event noted with the specimen code. Both steps run on
 * the IO dispatcher, and neither failure reaches the caller. A gallery failure is logged, while an
 * event failure is silently dropped.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import com.raltanix.app.data.location.LocationFix
import com.raltanix.app.data.repository.addEvent
import com.raltanix.app.data.repository.FieldSurveyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal suspend fun saveToLocalOnlyCoroutine(
    photoSnapshot: List<Uri>,
    context: Context,
    normalizedCode: String,
    fix: LocationFix?
) {
    // With no photos the gallery step is skipped entirely and no log entry can appear.
    if (photoSnapshot.isNotEmpty()) {
        // A failure here is only logged, so the event below is still recorded after a gallery
        // error.
        runCatching {
            withContext(Dispatchers.IO) {
                SavePhotosToGallery(
                    context = context,
                    photoUris = photoSnapshot,
                    specimenCode = normalizedCode,
                ).run()
            }
        }.onFailure { throwable ->
            Logger.instance.error(throwable, "标本已保存，但相册副本创建失败")
        }
    }
    // Recording the event is best-effort; any failure is ignored.
    runCatching {
        val repository = FieldSurveyRepository(context)
        // A null fix yields null latitude, longitude and accuracy, so the event is stored without
        // a location.
        val latitude = fix?.latitude
        val longitude = fix?.longitude
        val accuracy = fix?.horizontalAccuracyMeters
        withContext(Dispatchers.IO) {
            repository.addEvent(
                type = "SPECIMEN",
                accuracy = accuracy,
                localReference = null,
                note = normalizedCode,
                latitude = latitude,
                longitude = longitude,
            )
        }
    }
}

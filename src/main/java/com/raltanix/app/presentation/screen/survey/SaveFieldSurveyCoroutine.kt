/*
 * Starts a new field survey from a title and notes. On success it asks to start location tracking
 * for the new survey's client UUID, refreshes widgets and shows a success snackbar; on failure it
 * shows an error snackbar instead.
 */
package com.raltanix.app.presentation.screen.survey

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.WidgetRefresher
import com.raltanix.app.data.repository.FieldSurveyRepository
import com.raltanix.app.presentation.component.SnackbarTone
import com.raltanix.app.presentation.component.showAppSnackbar
import kotlinx.coroutines.withContext

internal suspend fun saveFieldSurveyCoroutine(
    repository: FieldSurveyRepository,
    title: String,
    notes: String,
    context: Context,
    snackbar: SnackbarHostState,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    pendingServiceUuid: MutableState<String?>
) {
    runCatching {
        // startSurvey runs on the IO dispatcher. runCatching turns any exception it throws into a
        // failure, which is shown with the error's message or a fixed fallback text.
        withContext(kotlinx.coroutines.Dispatchers.IO) { repository.startSurvey(title, notes) }
    }.onSuccess { survey ->
        requestStartTracking(context, permissionLauncher, pendingServiceUuid, survey.clientUuid)
        WidgetRefresher.refresh(context)
        snackbar.showAppSnackbar("采集已开始", SnackbarTone.Success)
    }.onFailure { error ->
        snackbar.showAppSnackbar(error.message ?: "无法开始采集", SnackbarTone.Error)
    }
}

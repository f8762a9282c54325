/*
 * Click handler that asks the tracking service to pause a survey and tells the user that the pause
 * takes effect once the current point is saved.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.presentation.component.SnackbarTone
import com.raltanix.app.presentation.component.showAppSnackbar
import com.raltanix.app.service.FieldSurveyTrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PauseSurveyAction(
    private val context: android.content.Context,
    private val snackbar: SnackbarHostState,
    private val survey: PendingFieldSurvey,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The "PAUSE" command is sent as an intent, so the service does the pausing itself.
        val intent = FieldSurveyTrackingService.buildIntent(context, survey.clientUuid, "PAUSE")
        context.startService(intent)
        // The snackbar is launched in the scope so that showing it does not block the click
        // handler.
        scope.launch {
            showAppSnackbar(
                snackbar = snackbar,
                message = "正在安全暂停，采集点保存完成后生效",
                tone = SnackbarTone.Info,
            )
        }
    }
}

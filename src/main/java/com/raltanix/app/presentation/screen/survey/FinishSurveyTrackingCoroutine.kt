/*
 * Asks the tracking service to finish one survey by starting it with a FINISH intent keyed by the
 * survey's clientUuid, then shows an Info-toned snackbar.
 */
package com.raltanix.app.presentation.screen.survey

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.presentation.component.SnackbarTone
import com.raltanix.app.presentation.component.showAppSnackbar
import com.raltanix.app.service.FieldSurveyTrackingService

internal suspend fun finishSurveyTrackingCoroutine(
    context: Context,
    survey: PendingFieldSurvey,
    snackbar: SnackbarHostState
) {
    // startService only hands the intent over, so the snackbar appears right away without waiting
    // for the service to act on it.
    context.startService(FieldSurveyTrackingService.buildIntent(context, survey.clientUuid, "FINISH"))
    snackbar.showAppSnackbar(
        message = "正在安全结束，采集点保存完成后生效",
        tone = SnackbarTone.Info
    )
}

/*
 * Deletes one field survey by its client UUID and reports the result in a snackbar. Widgets are
 * refreshed through WidgetRefresher only when the delete succeeds.
 */
package com.raltanix.app.presentation.screen.survey

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.local.WidgetRefresher
import com.raltanix.app.data.repository.FieldSurveyRepository
import com.raltanix.app.presentation.component.SnackbarTone
import com.raltanix.app.presentation.component.showAppSnackbar

internal suspend fun deleteFieldSurveyCoroutine(
    repository: FieldSurveyRepository,
    target: PendingFieldSurvey,
    context: Context,
    snackbar: SnackbarHostState
) {
    repository.deleteSurvey(target.clientUuid)
        .onSuccess {
            WidgetRefresher.refresh(context)
            // On failure, the snackbar shows the error's own message, or a fixed fallback text
            // when that message is null.
            snackbar.showAppSnackbar("采集点已删除，标本和照片仍保留", SnackbarTone.Success)
        }
        .onFailure { error ->
            snackbar.showAppSnackbar(error.message ?: "采集点删除失败", SnackbarTone.Error)
        }
}

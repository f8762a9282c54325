/*
 * Renames a pending survey, matched by its client UUID, through the repository, then shows the
 * result in a snackbar. Success gets a success tone; failure gets an error tone and the
 * exception's own message.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.repository.FieldSurveyRepository
import com.raltanix.app.presentation.component.SnackbarTone
import com.raltanix.app.presentation.component.showAppSnackbar

suspend fun FieldSurveyRenameEffect(
    repository: FieldSurveyRepository,
    target: PendingFieldSurvey,
    title: String,
    snackbar: SnackbarHostState
) {
    repository.renameSurvey(target.clientUuid, title)
        .onSuccess {
            snackbar.showAppSnackbar(
                "本机采集名称已更新；已同步调查的远端名称保持不变",
                tone = SnackbarTone.Success
            )
        }
        .onFailure {
            // A failure whose exception has no message falls back to a fixed generic text.
            snackbar.showAppSnackbar(
                it.message ?: "名称修改失败",
                tone = SnackbarTone.Error
            )
        }
}

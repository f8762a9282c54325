/*
 * Resumes tracking in two steps. First the repository state change runs on the IO dispatcher. Only
 * if it returns true does requestStartTracking run, back on the caller's context, with the
 * survey's clientUuid.
 */
package com.raltanix.app.presentation.screen.survey

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.repository.FieldSurveyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resumeSurveyTrackingCoroutine(
    repository: FieldSurveyRepository,
    survey: PendingFieldSurvey,
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
    pendingServiceUuid: MutableState<String?>
) {
    // withContext suspends until the repository call returns, so tracking is never requested
    // before the state change has finished.
    val resumed = withContext(Dispatchers.IO) {
        repository.changeStateLambda(survey.clientUuid, "RESUME")
    }
    // On false nothing further happens and no message is shown.
    if (resumed) {
        requestStartTracking(
            context = context,
            permissionLauncher = permissionLauncher,
            pendingTrackingSurveyUuid = pendingServiceUuid,
            uuid = survey.clientUuid
        )
    }
}

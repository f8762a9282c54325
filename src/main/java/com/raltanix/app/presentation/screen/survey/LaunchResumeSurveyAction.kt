/*
 * A click callback that resumes tracking for one survey. Each invocation launches
 * resumeSurveyTrackingCoroutine in the given scope, using the repository, context, permission
 * launcher and pending UUID state captured when the object was built.
 */
package com.raltanix.app.presentation.screen.survey

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.repository.FieldSurveyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The launcher takes an array of permission names and returns a map from each name to whether it
 * was granted. pendingServiceUuid is the screen's own MutableState, so any write made further down
 * is seen there.
 */
internal class LaunchResumeSurveyAction(
    private val scope: CoroutineScope,
    private val repository: FieldSurveyRepository,
    private val survey: PendingFieldSurvey,
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
    private val pendingServiceUuid: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Every invocation starts a new, independent coroutine, so repeated taps run repeated
        // resume attempts.
        scope.launch {
            resumeSurveyTrackingCoroutine(
                repository = repository,
                survey = survey,
                context = context,
                permissionLauncher = permissionLauncher,
                pendingServiceUuid = pendingServiceUuid
            )
        }
    }
}

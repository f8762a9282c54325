/*
 * A click callback that, when invoked, launches finishSurveyTrackingCoroutine for one survey in
 * the given scope. This lets a plain () -> Unit handler start suspend work.
 */
package com.raltanix.app.presentation.screen.survey

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.PendingFieldSurvey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchFinishSurveyAction(
    private val context: Context,
    private val snackbar: SnackbarHostState,
    private val survey: PendingFieldSurvey,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // launch returns at once. The job belongs to scope and is cancelled along with it.
        scope.launch {
            finishSurveyTrackingCoroutine(context = context, survey = survey, snackbar = snackbar)
        }
    }
}

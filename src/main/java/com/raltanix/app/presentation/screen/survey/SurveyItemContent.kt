/*
 * Builds the row for one survey inside a lazy list item. Each user action is wrapped in a small
 * callback object, and all of them are passed to SurveyScreenLambda, whose result is invoked at
 * once. The delete and rename callbacks only write shared MutableState. The finish and resume
 * callbacks launch coroutines in the shared scope.
 */
package com.raltanix.app.presentation.screen.survey

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.repository.FieldSurveyRepository
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun LazyItemScope.SurveyItemContent(
    survey: PendingFieldSurvey,
    navController: NavController,
    deleteTarget: MutableState<PendingFieldSurvey?>,
    context: Context,
    scope: CoroutineScope,
    snackbar: SnackbarHostState,
    repository: FieldSurveyRepository,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
    pendingServiceUuid: MutableState<String?>,
    renameTarget: MutableState<PendingFieldSurvey?>
) {
    val openTrack = OpenTrackAction(navController, survey)
    // remember(survey) keeps one action object per survey across recompositions and builds a new
    // one when the survey value changes. The other actions here are recreated on every
    // recomposition.
    val setDelete = remember(survey) { SetDeleteTargetAction(deleteTarget, survey) }
    val launchPause = PauseSurveyAction(context, snackbar, survey, scope)
    val launchFinish = LaunchFinishSurveyAction(context = context, snackbar = snackbar, survey = survey, scope = scope)
    // Resume needs the repository, the permission launcher and the pending UUID state as well,
    // because it changes the stored state before tracking is requested.
    val launchResume = LaunchResumeSurveyAction(
        scope = scope,
        repository = repository,
        survey = survey,
        context = context,
        permissionLauncher = permissionLauncher,
        pendingServiceUuid = pendingServiceUuid
    )
    val setRename = remember(survey) { SetRenameTargetAction(renameTarget, survey) }
    // The trailing () calls the value SurveyScreenLambda returns, so its content is produced
    // during this composition.
    SurveyScreenLambda(
        survey = survey,
        onViewTrack = openTrack,
        onDeleteTrack = setDelete,
        onPause = launchPause,
        onResume = launchResume,
        onFinish = launchFinish,
        onRename = setRename
    )()
}

/*
 * Fills a lazy list with the survey screen's rows when invoked with its LazyListScope. The current
 * survey, if there is one, comes first as a single item, followed by one item per history survey.
 * Every dependency a row needs is captured at construction. Each history row gets track, delete
 * and rename callbacks bound to its own survey, and the delete and rename callbacks are built from
 * the shared deleteTarget and renameTarget states.
 */
package com.raltanix.app.presentation.screen.survey

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.repository.FieldSurveyRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1

class SurveyListContent(
    private val currentSurvey: PendingFieldSurvey?,
    private val historySurveys: List<PendingFieldSurvey>,
    private val navController: androidx.navigation.NavController,
    private val deleteTarget: MutableState<PendingFieldSurvey?>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val snackbar: SnackbarHostState,
    private val repository: FieldSurveyRepository,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val pendingServiceUuid: MutableState<String?>,
    private val renameTarget: MutableState<PendingFieldSurvey?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lc: LazyListScope) {
        val current = currentSurvey
        if (current != null) {
            // The key joins a "current-" prefix with clientUuid, so this row keeps its identity
            // and state across recompositions while the same survey stays current.
            lc.item(key = "current-${current.clientUuid}") {
                SurveyItemContent(
                    current, navController, deleteTarget, context, scope, snackbar,
                    repository, permissionLauncher, pendingServiceUuid, renameTarget
                )
            }
        }

        if (historySurveys.isNotEmpty()) {
            // The key and content-type helpers are built over the same list that the item lambda
            // indexes, so index i refers to historySurveys[i] in all three.
            lc.items(
                count = historySurveys.size,
                key = SurveyListKeyFunction(historySurveys),
                contentType = SurveyListContentTypeFunction(historySurveys)
            ) { index ->
                val survey = historySurveys[index]
                val toTrack = SurveyTrackNavigation(navController, survey)
                // remember(survey) rebuilds the action only when the survey at this index changes,
                // so HistorySurveyItem gets the same callback instance across recompositions.
                val toDelete = remember(survey) { SetDeleteTargetAction2(deleteTarget, survey) }
                val toRename = remember(survey) { SetRenameTargetAction2(renameTarget, survey) }
                HistorySurveyItem(survey, toTrack, toDelete, toRename)
            }
        }
    }
}

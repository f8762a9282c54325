/*
 * Confirms a field survey deletion. It clears the delete target, then launches
 * deleteFieldSurveyCoroutine in the given scope for the survey captured at construction.
 */
package com.raltanix.app.presentation.screen.survey

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.repository.FieldSurveyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteSurveyClickAction(
    private val scope: CoroutineScope,
    private val deleteTarget: MutableState<PendingFieldSurvey?>,
    private val repository: FieldSurveyRepository,
    private val target: PendingFieldSurvey,
    private val context: Context,
    private val snackbar: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // The target is cleared before the launch so the confirmation state goes away at once. The
        // delete itself uses the captured target and never reads deleteTarget.
        deleteTarget.value = null
        scope.launch { deleteFieldSurveyCoroutine(repository, target, context, snackbar) }
    }
}

/*
 * When invoked, writes the captured survey into the shared delete-target state, so anything
 * reading that state sees this survey as the one to delete.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingFieldSurvey

internal class SetDeleteTargetAction2(
    private val deleteTarget: MutableState<PendingFieldSurvey?>,
    private val survey: PendingFieldSurvey
) : () -> Unit {
    override fun invoke() {
        deleteTarget.value = survey
    }
}

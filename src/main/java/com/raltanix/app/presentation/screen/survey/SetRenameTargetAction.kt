/*
 * A callback that sets the shared renameTarget state to its survey, replacing any earlier value.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingFieldSurvey

internal class SetRenameTargetAction(
    private val renameTarget: MutableState<PendingFieldSurvey?>,
    private val survey: PendingFieldSurvey
) : () -> Unit {
    override fun invoke() {
        renameTarget.value = survey
    }
}

/*
 * When invoked, writes the captured survey into the shared rename-target state, so anything
 * reading that state sees this survey as the one to rename.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingFieldSurvey

internal class SetRenameTargetAction2(
    private val renameTarget: MutableState<PendingFieldSurvey?>,
    private val survey: PendingFieldSurvey
) : () -> Unit {
    override fun invoke() {
        renameTarget.value = survey
    }
}

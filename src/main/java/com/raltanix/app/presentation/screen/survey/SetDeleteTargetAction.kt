/*
 * Click handler that stores one survey as the delete target, so composables reading deleteTarget
 * recompose with it.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingFieldSurvey

class SetDeleteTargetAction(
    private val deleteTarget: MutableState<PendingFieldSurvey?>,
    private val survey: PendingFieldSurvey,
) : () -> Unit {
    override fun invoke() {
        deleteTarget.value = survey
    }
}

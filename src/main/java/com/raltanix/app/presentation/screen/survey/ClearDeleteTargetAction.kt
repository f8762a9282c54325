/*
 * Cancels a pending field survey deletion by clearing the stored delete target, which leaves the
 * survey itself untouched.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingFieldSurvey

internal class ClearDeleteTargetAction(
    private val deleteTarget: MutableState<PendingFieldSurvey?>
) : () -> Unit {
    override fun invoke() {
        deleteTarget.value = null
    }
}

package com.raltanix.app.presentation.screen.trade

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.text.TextProvider

/**
 * Adds delete as the node's single custom accessibility action, labelled by deleteActionLabel().
 * Running the action calls onDelete and returns true, which reports that the action was handled.
 */
class DeleteSemanticsBlock(
    private val resources: TextProvider,
    private val onDelete: () -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsActions.CustomActions] = listOf(
            CustomAccessibilityAction(resources.deleteActionLabel()) {
                onDelete(); true
            },
        )
    }
}

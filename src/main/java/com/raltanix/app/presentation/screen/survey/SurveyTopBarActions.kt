/*
 * Top bar delete button. A click clears the delete error and sets the show-delete flag. The button
 * is disabled while deletion is in progress.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SurveyTopBarActions(
    private val isDeletingState: MutableState<Boolean>,
    private val deleteErrorState: MutableState<String?>,
    private val showDeleteState: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        selector: RowScope,
    ) {
        // remember keeps one click handler across recompositions, and that handler writes straight
        // into the shared state holders.
        val onClick = remember { DeleteClickAction(deleteErrorState, showDeleteState) }
        IconButton(
            onClick = onClick,
            enabled = !isDeleting(isDeletingState),
            content = SurveyComposableSingletons.deleteIcon,
        )
    }
}

/*
 * Composable row content for the delete button that shows "Deleting…" or "Delete collection
 * point", depending on what isDeleting returns for the shared deleting state.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DeleteButtonLabel(
    private val isDeletingState: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(if (isDeleting(isDeletingState)) "正在删除…" else "删除采集点")
    }
}

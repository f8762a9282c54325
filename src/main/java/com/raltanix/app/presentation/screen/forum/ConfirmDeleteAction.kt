/*
 * Confirm callback that hides the delete dialog and then passes the comment's id to the delete
 * handler; a null id only closes the dialog.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState
import app.model.ForumComment

class ConfirmDeleteAction(
    private val comment: ForumComment,
    private val showDeleteDialog: MutableState<Boolean>,
    private val onDelete: (Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        showDeleteDialog.value = false
        comment.id?.let { onDelete(it) }
    }
}

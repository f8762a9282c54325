/*
 * Stores edited comment text in shared state, ignoring any edit longer than 200 characters so the
 * previous text stays.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState

internal class CommentInputChangeHandler(
    private val commentInput: MutableState<String>
) : (String) -> Unit {

    override fun invoke(p1: String) {
        if (p1.length <= 200) {
            commentInput.value = p1
        }
    }
}

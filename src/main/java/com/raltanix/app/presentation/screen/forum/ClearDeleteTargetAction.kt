/*
 * Resets the shared delete target to null whenever it is invoked as a plain callback.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState
import app.model.ForumPost

class ClearDeleteTargetAction(
    private val deleteTarget: MutableState<ForumPost?>,
) : () -> Unit {
    override fun invoke() {
        deleteTarget.value = null
    }
}

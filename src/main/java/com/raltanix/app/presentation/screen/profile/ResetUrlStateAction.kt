/*
 * Callback that, when invoked, sets the owner state to the given ownerId and resets the URL state
 * to empty.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

/**
 * 重置动作：写入标识并清空已生成的链接
 */
class ResetUrlStateAction(
    private val ownerId: String,
    private val ownerState: MutableState<String>,
    private val urlState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        ownerState.value = ownerId
        urlState.value = ""
    }
}

/*
 * Invoking it sets showOffshelfDialog to false, which hides the dialog driven by that state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * 隐藏下架对话框。
 */
internal class HideOffshelfDialogAction(
    private val showOffshelfDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showOffshelfDialog.value = false
    }
}

/*
 * Click callback that sets the shared showBatchDeleteDialog state to true; nothing here ever
 * resets it.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class ShowBatchDeleteDialogAction(private val showBatchDeleteDialog: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {
        showBatchDeleteDialog.value = true
    }
}

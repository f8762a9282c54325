package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * Click handler that sets showWithdrawDialog to true. It never sets the flag back to false.
 */
class ShowWithdrawDialogAction(private val showWithdrawDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showWithdrawDialog.value = true
    }
}

/*
 * Function object that sets the recharge-dialog Compose state to true each time it is called.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class ShowRechargeDialogAction(private val showRechargeDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showRechargeDialog.value = true
    }
}

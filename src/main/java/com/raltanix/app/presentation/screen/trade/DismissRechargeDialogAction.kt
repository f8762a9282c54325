/*
 * Callback that closes the recharge dialog by setting its shared visibility flag to false.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class DismissRechargeDialogAction(
    private val showRechargeDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showRechargeDialog.value = false
    }
}

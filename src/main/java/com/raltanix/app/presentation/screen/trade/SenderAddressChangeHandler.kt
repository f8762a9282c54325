/*
 * Input callback that stores each new sender address string as typed, with no length or format
 * check.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class SenderAddressChangeHandler(
    private val senderAddress: MutableState<String>
): Function1<String, Unit> {
    override fun invoke(string: String) {
        senderAddress.value = string
    }
}

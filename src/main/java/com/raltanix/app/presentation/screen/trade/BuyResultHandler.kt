/*
 * A no-argument callback that ignores calls while a purchase is in progress, then runs onSuccess
 * if it succeeded and onBack otherwise.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class BuyResultHandler (
    private val onSuccess: () -> Unit,
    private val onBack: () -> Unit,
    private val isBuying: MutableState<Boolean>,
    private val buySuccess: MutableState<Boolean>
) : ()->Unit{
    override fun invoke() {
        if (!isBuying.value) {
            if (buySuccess.value) onSuccess() else onBack()
        }
    }

}

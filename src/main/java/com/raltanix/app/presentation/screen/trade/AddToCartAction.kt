/*
 * Handles an add-to-cart tap, letting only one request run at a time before handing the work to a
 * coroutine.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.AppStrings

internal class AddToCartAction(
    private val scope: CoroutineScope,
    private val isAddingCart: MutableState<Boolean>,
    private val tradeId: Int,
    private val s: AppStrings,
    private val cartMsg: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Ignore taps while a request is already running
        if (!isAddingCart.value) {
            // The flag is set before the launch, so a second tap that arrives before the coroutine
            // starts is already rejected; this class never clears it.
            isAddingCart.value = true
            scope.launch { AddToCartCoroutine(tradeId, s, cartMsg, isAddingCart).run() }
        }
    }
}

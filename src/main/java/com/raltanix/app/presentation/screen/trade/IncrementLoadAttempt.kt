/*
 * Function object that adds one to a Compose int state on each call, so 2 becomes 3.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState

class IncrementLoadAttempt(private val loadAttempt: MutableIntState) : () -> Unit {
    override fun invoke() {
        loadAttempt.intValue = loadAttempt.intValue + 1
    }
}

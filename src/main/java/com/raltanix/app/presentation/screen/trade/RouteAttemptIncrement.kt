/*
 * Click callback that adds one to the shared route-attempt counter, so Compose readers of that
 * state recompose.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState

class RouteAttemptIncrement(
    private val routeAttemptDelegate: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        routeAttemptDelegate.intValue++
    }
}

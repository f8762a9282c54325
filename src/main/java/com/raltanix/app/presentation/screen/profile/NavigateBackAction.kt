/*
 * A click callback that pops the navigation back stack.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

internal class NavigateBackAction(private val navController: NavController) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        // The Boolean result is ignored, so an empty back stack does nothing here.
        navController.popBackStack()
    }
}

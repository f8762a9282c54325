/*
 * Zero-argument callback that pops the top destination from the navigation back stack when
 * invoked.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.navigation.NavController

internal class NavigateBackAction2(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

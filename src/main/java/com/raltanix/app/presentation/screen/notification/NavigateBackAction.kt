/*
 * Pops the navigation back stack when invoked, discarding popBackStack's Boolean result.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.navigation.NavController

internal class NavigateBackAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() { this.navController.popBackStack() }
}

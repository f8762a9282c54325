/*
 * Callback object that pops the navigation back stack when invoked.
 */
package com.raltanix.app.presentation.screen.team

internal class NavigateBackLambda(private val navController: androidx.navigation.NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

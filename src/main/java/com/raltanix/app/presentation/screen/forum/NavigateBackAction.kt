/*
 * Back callback that pops the top destination off the navigation back stack and ignores the
 * returned result.
 */
package com.raltanix.app.presentation.screen.forum

class NavigateBackAction(
    private val navController: androidx.navigation.NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}

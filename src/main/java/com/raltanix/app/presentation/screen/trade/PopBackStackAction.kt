/*
 * Function object that pops the given NavController's back stack on each call and ignores whether
 * anything was popped.
 */
package com.raltanix.app.presentation.screen.trade

// Navigates back when invoked
class PopBackStackAction(private val navController: androidx.navigation.NavController) : (() -> Unit) {
    override fun invoke() {
        navController.popBackStack()
    }
}

/*
 * Packs a popBackStack call into a Function0, so it can serve as a plain back callback.
 */
package com.raltanix.app.presentation.navigation

/** Pops the navigation back stack. */
internal class ReturnToPreviousAction(
    private val navController: androidx.navigation.NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        this.navController.popBackStack()
    }
}

/*
 * Packs navigation to the "create_wanted" route into a Function0, so it can be passed as a plain
 * callback.
 */
package com.raltanix.app.presentation.navigation

/** Navigates to the "create_wanted" destination. */
internal class OpenCreateWantedAction(
    private val navController: androidx.navigation.NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        this.navController.navigate("create_wanted")
    }
}

package com.raltanix.app.presentation.navigation

/** Back action of the "create_wanted" destination: returns to the previous screen. */
internal class WantedCreateBackAction(
    private val navController: androidx.navigation.NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        this.navController.popBackStack()
    }
}

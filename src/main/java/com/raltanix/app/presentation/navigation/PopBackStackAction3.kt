/*
 * Pops the top back stack entry when invoked; the Boolean result of popBackStack is discarded.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController

class PopBackStackAction3(val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

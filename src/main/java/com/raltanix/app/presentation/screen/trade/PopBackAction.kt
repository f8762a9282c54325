/*
 * Builds a click handler that pops the navigation back stack.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController

private val PopBackAction: (NavController) -> () -> Unit = { navController ->
    {
        navController.popBackStack()
    }
}

/*
 * Configures a navigation argument as a boolean whose value becomes true whenever the route leaves
 * it out.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

public object BooleanTrueDefaultArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        navArgument.defaultValue = true
    }
}

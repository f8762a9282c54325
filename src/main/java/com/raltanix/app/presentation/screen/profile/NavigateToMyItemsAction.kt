/*
 * Navigates the given controller to the my_items route when invoked, passing no arguments.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

class NavigateToMyItemsAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("my_items")
    }
}

/*
 * Navigates to the "fungus_search" route when invoked; navigate throws if no destination has that
 * route.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

internal class NavigateToFungusSearchAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("fungus_search")
    }
}

/*
 * Click callback that pops the top destination off the NavController back stack, returning to the
 * previous screen.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController

class NavigateBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

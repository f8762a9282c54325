/*
 * Click handler that pops the top destination off the NavController back stack.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.navigation.NavController

class NavigateBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

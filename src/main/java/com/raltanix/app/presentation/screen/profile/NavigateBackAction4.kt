/*
 * Callback that pops the top destination off the held controller's back stack, returning to the
 * previous screen.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

internal class NavigateBackAction4(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

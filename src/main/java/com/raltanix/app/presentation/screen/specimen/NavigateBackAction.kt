/*
 * No-argument callback that pops the top destination off the back stack and ignores the Boolean
 * result.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.navigation.NavController

internal class NavigateBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

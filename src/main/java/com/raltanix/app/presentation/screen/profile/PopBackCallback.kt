/*
 * Wraps a NavController as a callback that pops its back stack.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

class PopBackCallback(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

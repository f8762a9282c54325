/*
 * Turns a NavController into a callback that pops the top destination.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

class PopBackOnClick(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

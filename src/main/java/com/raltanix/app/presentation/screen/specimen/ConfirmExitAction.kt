/*
 * A no-argument callback that first clears showExitConfirm to hide the exit confirmation, then
 * pops the navigation back stack.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class ConfirmExitAction(
    private val showExitConfirm: MutableState<Boolean>,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        showExitConfirm.value = false
        navController.popBackStack()
    }
}

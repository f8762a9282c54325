/*
 * Callback that opens the edit screen for the captured specimen by navigating to the edit_specimen
 * route with its id.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController
import app.model.Specimen

/** 构造函数导航：编辑标本 */
class NavigateToEditSpecimen(
    private val navController: NavController,
    private val specimen: Specimen
) : () -> Unit {
    override fun invoke() {
        navController.navigate("edit_specimen/${specimen.id}")
    }
}

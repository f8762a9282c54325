/*
 * Opens the same specimen_detail route as the detail action, but appends the showHistory=true
 * query argument.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController
import app.model.Specimen

/** 构造函数导航：跳标本历史 */
class NavigateToSpecimenHistory(
    private val navController: NavController,
    private val specimen: Specimen
) : () -> Unit {
    override fun invoke() {
        navController.navigate("specimen_detail/${specimen.id}?showHistory=true")
    }
}

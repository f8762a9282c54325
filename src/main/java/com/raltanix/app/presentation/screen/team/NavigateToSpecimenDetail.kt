/*
 * Callback that opens the specimen_detail route for the captured specimen, with its id placed in
 * the route path.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController
import app.model.Specimen

/** 构造函数导航：跳标本详情 */
class NavigateToSpecimenDetail(
    private val navController: NavController,
    private val specimen: Specimen
) : () -> Unit {
    override fun invoke() {
        navController.navigate("specimen_detail/${specimen.id}")
    }
}

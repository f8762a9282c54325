/*
 * Click callback that moves the NavController up one destination.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController

/** 构造函数导航：返回 */
class NavigateBackAction2(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}

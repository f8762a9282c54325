/*
 * Wraps NavHostController as a () -> Unit that pops the current destination off the back stack.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController

/** 返回上一页操作 */
class NavigateBackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/*
 * Click callback that pops the current destination off the navigation back stack.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.navigation.NavController

/**
 * 返回上一页 action
 */
internal class NavigateBackAction3(private val navController: NavController) : () -> Unit {
    override fun invoke() { navController.popBackStack() }
}

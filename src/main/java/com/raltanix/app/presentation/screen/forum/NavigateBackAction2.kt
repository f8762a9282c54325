/*
 * Navigation callback that pops the current destination off the back stack.
 */
package com.raltanix.app.presentation.screen.forum

// 导航返回 2 动作
internal class NavigateBackAction2(
    private val navController: androidx.navigation.NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/*
 * Works as a no-argument callback that asks the held NavController to pop its back stack once per
 * call.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

/**
 * 顶栏返回按钮的点击动作。
 */
internal class NavigateBackAction3(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

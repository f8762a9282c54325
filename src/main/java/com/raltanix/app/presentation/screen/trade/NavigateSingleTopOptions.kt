/*
 * Navigation option lambda that turns on launchSingleTop, so the destination on top is reused
 * rather than stacked.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavOptionsBuilder

// 导航时使用的选项配置
object NavigateSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
    }
}

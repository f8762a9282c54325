/*
 * Renders FungusSearchScreen and hands it two function objects built on the same
 * NavHostController: one pops the back stack and the other opens a card's detail route by id. The
 * back stack entry is not read.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.fungus.FungusSearchScreen

/**
 * 孢子卡片搜索可组合工厂
 *
 * 简化参数：navigateBack + navigateToDetail
 */
class FungusScreenComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        FungusSearchScreen(
            navigateBack = NavigateBackAction(navController),
            navigateToDetail = FungusDetailNavigation(navController),
        )
    }
}

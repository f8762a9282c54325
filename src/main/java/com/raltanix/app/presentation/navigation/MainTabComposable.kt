/*
 * Renders MainContent with the NavHostController and the fixed value 1, whatever the back stack
 * entry holds, since invoke reads no arguments.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.main.MainContent

/**
 * 菌殖Tab可组合工厂
 */
class MainTabComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        MainContent(navController, 1)
    }
}

package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as K_2
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.main.MainContent

internal class MainTabThreeDestination(private val navController: K_2) {
    @Composable
    operator fun invoke(scope: l_2, backStackEntry: NavBackStackEntry) {
        // Passes 3 to MainContent; the sibling destinations differ only in this number.
        MainContent(navController, 3)
    }
}

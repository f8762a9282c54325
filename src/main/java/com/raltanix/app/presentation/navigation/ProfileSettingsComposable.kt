package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.profile.PolicySectionsScreen

/**
 * 凡智可组合工厂
 */
class ProfileSettingsComposable(
    private val navController: NavHostController,
) {
    /**
     * No route arguments apply here; PolicySectionsScreen is given only navController.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        PolicySectionsScreen(navController)
    }
}

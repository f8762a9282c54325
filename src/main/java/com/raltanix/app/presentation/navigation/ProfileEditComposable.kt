/*
 * Renders PrivacyPolicyScreen for its destination and passes only the stored NavHostController; no
 * route arguments are read from the back stack entry.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.profile.PrivacyPolicyScreen

/**
 * 隐私政策可组合工厂
 */
class ProfileEditComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        PrivacyPolicyScreen(navController)
    }
}

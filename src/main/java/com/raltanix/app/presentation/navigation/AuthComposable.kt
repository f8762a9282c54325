/*
 * Renders ForgotPasswordScreen for its destination, passing only the stored NavHostController;
 * invoke receives a NavBackStackEntry but reads nothing from it.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.auth.ForgotPasswordScreen

/**
 * 忘记密码可组合工厂
 */
class AuthComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ForgotPasswordScreen(navController)
    }
}

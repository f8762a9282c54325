/*
 * Renders CreatePostScreen for its destination with the stored NavHostController; the
 * NavBackStackEntry given to invoke is accepted but never read.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.forum.CreatePostScreen

/**
 * 发帖可组合工厂
 */
class ForumComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        CreatePostScreen(navController)
    }
}

/*
 * Shows the posts of one user. It takes the user id from the entry's Int argument "userId" and
 * uses 0 when the entry carries no arguments.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.forum.UserPostsScreen

internal class ForumUserDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val userId = backStackEntry.arguments?.getInt("userId") ?: 0
        UserPostsScreen(navController, userId)
    }
}

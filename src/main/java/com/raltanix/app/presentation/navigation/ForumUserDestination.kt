package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as K_2
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.forum.UserPostsScreen

internal class ForumUserDestination(private val navController: K_2) {
    @Composable
    operator fun invoke(scope: l_2, backStackEntry: NavBackStackEntry) {
        // This reads the key "userId", not "id", so the route must declare it under that name.
        val userId = backStackEntry.arguments?.getInt("userId") ?: 0
        UserPostsScreen(navController, userId)
    }
}

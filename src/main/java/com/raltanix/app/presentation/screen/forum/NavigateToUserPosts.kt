/*
 * Navigates to the "user_posts/{userId}" route for the user id it receives.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.navigation.NavController

class NavigateToUserPosts(private val navController: NavController) : (Int) -> Unit {
    override fun invoke(userId: Int) {
        navController.navigate("user_posts/$userId")
    }
}

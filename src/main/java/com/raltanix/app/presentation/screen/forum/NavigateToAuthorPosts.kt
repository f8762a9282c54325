/*
 * A click handler that goes to user_posts/{id}, for example user_posts/42 for id 42. A null id
 * skips navigation.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.navigation.NavController

class NavigateToAuthorPosts(
    private val navController: NavController,
    private val authorId: Int?
) : Function0<Unit> {
    override fun invoke() {
        authorId?.let { navController.navigate("user_posts/$it") }
    }
}

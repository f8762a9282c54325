/*
 * A navigation callback that opens the user_posts route for an author id and does nothing when the
 * id is null.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.navigation.NavController

class NavigateToAuthor(
    private val navController: NavController,
    private val authorId: Int?
) : Function0<Unit> {
    override fun invoke() {
        val id = authorId ?: return
        navController.navigate("user_posts/$id")
    }
}

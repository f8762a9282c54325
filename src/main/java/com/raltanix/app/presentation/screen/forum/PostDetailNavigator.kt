/*
 * Invoking with a post id navigates to its detail route, e.g. 42 gives "forum_post_detail/42".
 */
package com.raltanix.app.presentation.screen.forum

import androidx.navigation.NavController

internal class PostDetailNavigator(
    private val navController: NavController,
) : (Int) -> Unit {
    override fun invoke(postId: Int) =
        navController.navigate("forum_post_detail/$postId")
}

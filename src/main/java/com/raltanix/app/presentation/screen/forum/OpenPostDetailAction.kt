/*
 * A function object that navigates to a post's forum_post_detail route when called with its id;
 * for example, 42 goes to forum_post_detail/42.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.navigation.NavController

internal class OpenPostDetailAction(
    private val navController: NavController,
) : Function1<Int, Unit> {

    override fun invoke(postId: Int) {
        navController.navigate("forum_post_detail/$postId")
    }
}

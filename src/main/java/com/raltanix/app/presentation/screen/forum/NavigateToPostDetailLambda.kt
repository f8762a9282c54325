/*
 * Navigates to a post's detail route by building the path forum_post_detail/{postId}.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.navigation.NavController

internal class NavigateToPostDetailLambda(
    private val navController: NavController
) : Function1<Int, Unit> {
    override fun invoke(postId: Int) {
        navController.navigate("forum_post_detail/$postId")
    }
}

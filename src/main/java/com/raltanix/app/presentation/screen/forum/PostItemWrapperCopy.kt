/*
 * Renders the given post as a PostCard, passing the click callback as the named argument
 * onPostClick.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.Composable
import app.model.ForumPost

private class PostItemWrapperCopy(
    private val post: ForumPost,
    private val onClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        PostCard(
            post = post,
            onPostClick = onClick
        )
    }
}

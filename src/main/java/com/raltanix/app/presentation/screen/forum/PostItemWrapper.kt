/*
 * Holds a post and its click callback and renders them as a PostCard when invoked from
 * composition.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.Composable
import app.model.ForumPost

private class PostItemWrapper(
    private val post: ForumPost,
    private val onClick: (Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        PostCard(
            post,
            onClick
        )
    }
}

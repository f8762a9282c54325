/*
 * Builds a lazy-list item lambda that draws the post at the given index as a PostCard, with a
 * PostDetailNavigator on navController handling clicks. The index must be within items.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.model.ForumPost

internal fun forumItemContent(
    items: List<ForumPost>,
    navController: NavController,
): @Composable (LazyItemScope, Int) -> Unit = { _, index ->
    val post = items[index]
    PostCard(post = post, onPostClick = PostDetailNavigator(navController))
}

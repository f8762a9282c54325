/*
 * Adapts the view model's toggleLike into a two-argument function that takes a post id and a liked
 * flag.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ToggleForumPostLambda(
    private val viewModel: ForumListViewModel
) : Function2<Int, Boolean, Unit> {
    override fun invoke(postId: Int, liked: Boolean) {
        viewModel.toggleLike(postId, liked)
    }
}

/*
 * Click callback that passes its post id and the liked flag captured with it to the like handler.
 */
package com.raltanix.app.presentation.screen.forum

/**
 * 点赞action
 */
internal class LikeClickAction(
    private val onLikeClick: ((Int, Boolean) -> Unit),
    private val postId: Int,
    private val isLiked: Boolean
) : () -> Unit {
    override fun invoke() { onLikeClick.invoke(postId, isLiked) }
}

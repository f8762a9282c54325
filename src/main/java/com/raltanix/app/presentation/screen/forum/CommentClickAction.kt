/*
 * Click callback that passes its fixed post id to the comment handler.
 */
package com.raltanix.app.presentation.screen.forum

/**
 * 评论action
 */
internal class CommentClickAction(
    private val postId: Int,
    private val onCommentClick: ((Int) -> Unit)
) : () -> Unit {
    override fun invoke() { onCommentClick.invoke(postId) }
}

/*
 * Click callback that sends its post id to an optional delete handler.
 */
package com.raltanix.app.presentation.screen.forum

/**
 * 删除帖子 action
 */
internal class DeletePostAction(
    private val postId: Int,
    private val onDeleteClick: ((Int) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // With a null handler the click does nothing.
        onDeleteClick?.invoke(postId)
    }
}

/*
 * Key function mapping a forum post to its id, with 0 used when the id is null.
 */
package com.raltanix.app.presentation.screen.forum

import app.model.ForumPost

/**
 * 映射帖子ID
 */
internal object PostIdMapper : (ForumPost) -> Int {
    override fun invoke(post: ForumPost): Int = post.postId ?: 0
}

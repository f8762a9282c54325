/*
 * Maps an index to the PostIdMapper key of that item, and the cast throws for any item that is not
 * a ForumPost.
 */
package com.raltanix.app.presentation.screen.forum

import app.model.ForumPost

@Suppress("FunctionName")
internal class ForumItemKeyLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return PostIdMapper.invoke(items[index] as ForumPost)
    }
}

/*
 * Casts the item at an index to ForumComment and wraps it in CommentIdSelector.
 */
package com.raltanix.app.presentation.screen.forum

internal class ItemKeyMapper(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return CommentIdSelector(items[it] as app.model.ForumComment)
    }
}

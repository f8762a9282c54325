/*
 * Supplies a lazy-list content type for each index by wrapping items[index] in NoContentType.
 */
package com.raltanix.app.presentation.screen.forum

class ForumItemContentTypeMapper(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = NoContentType(items[index])
}

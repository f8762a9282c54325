/*
 * Content-type lookup by list index, which returns null for every valid index through
 * NoContentType.
 */
package com.raltanix.app.presentation.screen.forum

/**
 * 按索引取类型
 */
internal class IndexedContentType(private val items: List<Any>) : (Int) -> Any? {
    private val contentType = NoContentType
    override fun invoke(index: Int): Any? = contentType(items[index])
}

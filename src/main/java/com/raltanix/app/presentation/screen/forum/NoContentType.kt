/*
 * Content-type function that maps every item, including null, to null.
 */
package com.raltanix.app.presentation.screen.forum

/**
 * 无内容类型
 */
internal object NoContentType : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}

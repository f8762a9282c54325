package com.raltanix.app.presentation.screen.forum

/**
 * Returns null for any argument; IndexedContentTypeFunction shares this one instance.
 */
internal object NullContentTypeFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}

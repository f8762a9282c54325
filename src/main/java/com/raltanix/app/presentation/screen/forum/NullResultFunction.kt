/*
 * Ignores its argument and always returns null, whatever is passed.
 */
package com.raltanix.app.presentation.screen.forum

internal fun NullResultFunction(it: Any?): Any? {
    return null
}

package com.raltanix.app.presentation.screen.team

/**
 * A shared function object that ignores its argument and always returns null.
 */
object NullResultFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}

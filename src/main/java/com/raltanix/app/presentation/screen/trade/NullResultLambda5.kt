/*
 * Stateless function object that ignores its argument and always returns null.
 */
package com.raltanix.app.presentation.screen.trade

// 始终返回 null 的回调
object NullResultLambda5 : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return null
    }
}

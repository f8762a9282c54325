/*
 * Single-argument function object whose result ignores its input; INSTANCE is one shared arity-1
 * object.
 */
package com.raltanix.app.presentation.screen.trade

import kotlin.jvm.internal.Lambda

// 始终返回 null 的回调
class NullResultLambda4(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda4(1)
    }
}

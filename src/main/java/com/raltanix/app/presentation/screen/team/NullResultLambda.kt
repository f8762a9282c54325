package com.raltanix.app.presentation.screen.team

/**
 * 始终返回 null 的 lambda 对象。
 */
internal object NullResultLambda : (Any?) -> Any? {
    /**
     * The argument is ignored; every input, including null, yields null.
     */
    override fun invoke(value: Any?): Any? = null
}

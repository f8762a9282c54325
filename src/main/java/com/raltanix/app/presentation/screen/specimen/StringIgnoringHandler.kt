package com.raltanix.app.presentation.screen.specimen

/** 忽略 String 参数的空 lambda，等同于 Kotlin 的 {} */
internal object StringIgnoringHandler : (String) -> Unit {
    /**
     * The argument is discarded and never stored.
     */
    override fun invoke(it: String) {}
}

/*
 * Writes the Latin order name straight into state, with no trimming or checks.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class OrderLatinChangeHandler(
    private val orderLatin: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        orderLatin.value = v // 任意输入
    }
}

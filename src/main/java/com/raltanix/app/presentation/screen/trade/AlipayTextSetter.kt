/*
 * Stores each string it is called with into the alipay state holder.
 */
package com.raltanix.app.presentation.screen.trade

class AlipayTextSetter(
    private val alipay: androidx.compose.runtime.MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(s: String) {
            alipay.value = s
        }
}

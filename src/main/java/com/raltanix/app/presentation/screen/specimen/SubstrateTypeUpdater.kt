/*
 * Writes each string it is invoked with into the shared substrateType state, replacing the
 * previous value.
 */
package com.raltanix.app.presentation.screen.specimen

import kotlin.jvm.functions.Function1

class SubstrateTypeUpdater(
    private val substrateType: androidx.compose.runtime.MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        substrateType.value = it
    }
}

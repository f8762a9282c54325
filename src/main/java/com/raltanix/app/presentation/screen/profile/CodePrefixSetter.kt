/*
 * Adapts a Compose string state into a callback that overwrites its value.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class CodePrefixSetter(private val codePrefix: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(v: String) {
        codePrefix.value = v
    }
}

/*
 * Function object that writes each new text value, unchanged, into the collector state it was
 * built with.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class CodeInputChangeHandler(
    private val collector: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        collector.value = value
    }
}

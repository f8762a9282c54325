/*
 * Function object that writes each value passed to it straight into the identifier state,
 * unchanged.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class IdentifierChangeHandler(private val identifier: MutableState<String>) : (String) -> Unit {
override operator fun invoke(newValue: String) {
identifier.value = newValue
                }
}

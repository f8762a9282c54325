/*
 * Writes each new collection date string straight into the shared state, with no parsing or
 * checks.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class CollectDateChangeHandler(
    private val collectDate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        collectDate.value = value
    }
}

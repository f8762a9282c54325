/*
 * A function object that writes each received string into the held collect-date state.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

private class CollectDateChange(
    private val collectDate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        collectDate.value = it
    }
}

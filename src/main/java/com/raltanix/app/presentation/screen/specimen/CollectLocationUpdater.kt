/*
 * Text-change callback that writes each received string into the wrapped Compose state, replacing
 * the old value.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class CollectLocationUpdater(
    private val collectLocation: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        collectLocation.value = it
    }
}

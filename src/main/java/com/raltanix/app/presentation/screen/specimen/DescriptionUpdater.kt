/*
 * Wraps a MutableState as a callback that replaces the description with each new string it
 * receives.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class DescriptionUpdater(
    private val description: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        description.value = it
    }
}

/*
 * Text-change callback that writes each new string into the editDescription state, replacing the
 * previous value.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

class SetEditDescriptionAction(private val editDescription: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String): Unit {
        editDescription.value = it
    }
}

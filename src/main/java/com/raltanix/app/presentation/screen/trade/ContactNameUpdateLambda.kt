/*
 * A callback object that writes each string it receives into the shared contactName state,
 * replacing the previous value.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class ContactNameUpdateLambda(
    /* captured var */ private val contactName: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        contactName.value = text
    }
}

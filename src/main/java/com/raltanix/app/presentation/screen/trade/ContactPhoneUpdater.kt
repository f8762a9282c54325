/*
 * Text-change callback that stores each new value unchanged in the shared contact phone state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

private class ContactPhoneUpdater(private val contactPhone: MutableState<String>) : (String) -> Unit {

    override fun invoke(it: String) {
        contactPhone.value = it
    }

}

/*
 * Text-change handler that copies each new value into the sender district state and sets no
 * touched flag.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class SenderDistrictChange(private val senderDistrict: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        senderDistrict.value = value
    }
}

/*
 * Builds a callback that writes each new receiver phone value into the given state.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

private fun ReceiverPhoneChangeLambda(receiverPhone: MutableState<String>) = { value: String ->
    receiverPhone.value = value
}

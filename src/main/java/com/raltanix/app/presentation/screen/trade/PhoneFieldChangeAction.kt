/*
 * Builds a text-change handler that stores the new phone value and marks the field as touched.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

private val PhoneFieldChangeAction: (
    MutableState<String>,
    MutableState<Boolean>,
) -> (String) -> Unit = { receiverPhone, phoneTouched ->
    { newValue: String ->
        receiverPhone.value = newValue
        // The field is marked touched on every edit, even when the new value is empty.
        phoneTouched.value = true
    }
}

/*
 * Handles each phone field edit by storing the result of normalizePhone and clearing any error
 * message shown.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableState

class PhoneInputChangeHandler(
    private val phone: MutableState<String>,
    private val errorMsg: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        phone.value = normalizePhone(it)
        errorMsg.value = ""
    }
}

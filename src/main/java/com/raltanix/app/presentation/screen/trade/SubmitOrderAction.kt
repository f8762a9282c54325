/*
 * Acts as a click callback that checks the contact phone and then either shows an error snackbar
 * or launches the wanted-item contact submission in the given scope.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.WantedItem
import app.text.TextProvider

internal class SubmitOrderAction(
    private val scope: CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val contactPhone: MutableState<String>,
    private val snackbarHostState: SnackbarHostState,
    private val textProvider: TextProvider,
    private val wanted: WantedItem,
    private val contactName: MutableState<String>
) : () -> Unit {

    // 校验联系电话，通过后提交
    override fun invoke() {
        // Ignored while a submission is running, so repeated taps do not start duplicates.
        if (!isSubmitting.value) {
            val phone = contactPhone.value.trim()
            if (phone.isBlank()) {
                scope.launch { EmptyPhoneSnackbarCoroutine(snackbarHostState, textProvider) }
            } else if (!Regex("^1[3-9]\\d{9}$").matches(phone)) {
                scope.launch { PhoneNumberErrorSnackbar(snackbarHostState, null)(this) }
            } else {
                // Set before launching so that a second invoke is rejected at once.
                isSubmitting.value = true
                scope.launch {
                    submitWantedContactAction(wanted, phone, textProvider, snackbarHostState, contactName, isSubmitting)
                }
            }
        }
    }
}

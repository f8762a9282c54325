/*
 * Stores each edit of the receiver detail field and marks the field touched, even when the new
 * text is empty.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class ReceiverDetailChangeHandler(
    private val receiverDetail: MutableState<String>,
    private val detailTouched: MutableState<Boolean>,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        receiverDetail.value = text
        detailTouched.value = true
    }
}

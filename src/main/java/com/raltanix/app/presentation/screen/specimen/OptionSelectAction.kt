/*
 * A click callback for one dropdown option: it reports the option's text to the caller, then
 * closes the dialog.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class OptionSelectAction(
    private val onValueChange: (String) -> Unit,
    private val opt: String,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onValueChange(opt)
        showDialog.value = false
    }
}

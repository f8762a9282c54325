/*
 * A reusable no-argument callback that passes the given flag and false to setShowDeleteDialog.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class HideDatePickerAction(private val showDatePicker: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setShowDeleteDialog(showDatePicker, false)
    }
}

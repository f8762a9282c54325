/*
 * Only ever sets the error-dialog flag to true; this action never lowers it again.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

val showErrorDialogAction: (showErrorDialog: MutableState<Boolean>) -> Unit = { showErrorDialog ->
    showErrorDialog.value = true
}

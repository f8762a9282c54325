/*
 * Clears the submitting flag first, because showSnackbar suspends until dismissed, then shows the
 * exception message.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

private suspend fun SubmitFailedSnackbarCoroutine(
    snackbarHostState: SnackbarHostState,
    e: Exception,
    isSubmitting: MutableState<Boolean>
) {
    isSubmitting.value = false; snackbarHostState.showSnackbar("提交失败：${e.message}")
}

/*
 * Clears the submitting flag, then shows a snackbar reporting expired login and failed local
 * saving, plus the exception message.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

private suspend fun SubmitLoginExpiredSnackbarCoroutine(
    snackbarHostState: SnackbarHostState,
    e: Exception,
    isSubmitting: MutableState<Boolean>
) {
    isSubmitting.value = false; snackbarHostState.showSnackbar("登录已失效，但本地暂存失败；请不要离开此页后重试：${e.message}")
}

/*
 * Shows the text116 message in a snackbar. The call suspends, so it must run in a coroutine.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

// 显示提示消息
suspend fun SnackbarShowCoroutine(
    snackbarHostState: SnackbarHostState,
    s: TextProvider,
) {
    snackbarHostState.showSnackbar(s.text116())
}

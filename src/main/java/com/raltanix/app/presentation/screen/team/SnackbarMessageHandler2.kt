/*
 * String callback that launches a coroutine in the given scope to show each message as a snackbar,
 * so it can be called from code that does not suspend.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 在给定作用域里弹出 Snackbar 显示消息 */
class SnackbarMessageHandler2(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Each call starts a new coroutine, and the host shows waiting snackbars one at a time.
        scope.launch {
            snackbarHostState.showSnackbarEffect(message)
        }
    }
}

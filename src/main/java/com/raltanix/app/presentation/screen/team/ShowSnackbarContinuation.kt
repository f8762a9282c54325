/*
 * Shows the create-team snackbar message. invoke suspends, so it must run in a coroutine, and it
 * returns only after the snackbar is dismissed.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

/**
 * 在协程中显示 Snackbar 提示
 */
internal class ShowSnackbarContinuation(
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider
) {
    suspend fun invoke() {
        this.snackbarHostState.showSnackbar(this.s.createTeamSnackbarMessage())
    }
}

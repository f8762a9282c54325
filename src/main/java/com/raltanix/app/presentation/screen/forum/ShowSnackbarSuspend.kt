/*
 * Shows one snackbar. An explicit message wins, and when it is null the success flag picks one of
 * two TextProvider strings.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

class ShowSnackbarSuspend(
    private val snackbarHost: SnackbarHostState,
    private val s: TextProvider,
    private val msg: String?,
    private val success: Boolean
) {
    suspend fun invokeSuspend() {
        snackbarHost.showSnackbar(msg ?: if (success) s.C() else s.o2())
    }
}

/*
 * Shows a snackbar with a fixed message about the 50-character name limit; invoke suspends until
 * the snackbar host dismisses that message.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * SettingsSaveNameErrorSnackbar - Suspend function for showing error snackbar
 */
internal class SettingsSaveNameErrorSnackbar(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(
            message = "姓名不能超过50个字符"
        )
    }
}

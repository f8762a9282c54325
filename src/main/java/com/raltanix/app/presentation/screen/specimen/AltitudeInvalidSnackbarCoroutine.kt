/*
 * Suspend function object that shows one fixed snackbar saying altitude must be a finite number.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class AltitudeInvalidSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored, and the call suspends until the snackbar is dismissed.
        snackbarHostState.showSnackbar("海拔必须是有限数字")
    }
}

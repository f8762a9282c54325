/*
 * Suspend function object that shows one fixed snackbar rejecting a 0,0 coordinate as an invalid
 * location before saving.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class InvalidCoordinateSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar("坐标为 0,0 属无效定位，请修正后保存")
    }
}

/*
 * Suspending callable that fetches a specimen code using the given context and snackbar host, then
 * publishes it through the shared mutable state.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

class ContinueEntryCoroutine(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val specimenCode: MutableState<String>
) {
    suspend operator fun invoke() {
        val code = fetchSpecimenCode(context, snackbarHostState)
        // Reached only after the fetch returns, so if fetchSpecimenCode throws, the state keeps
        // its previous value.
        specimenCode.value = code
    }
}

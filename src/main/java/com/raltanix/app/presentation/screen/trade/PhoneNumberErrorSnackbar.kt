package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Shows a snackbar asking for a valid 11-digit phone number
class PhoneNumberErrorSnackbar(
    private val snackbarHostState: SnackbarHostState,
    completion: Continuation<PhoneNumberErrorSnackbar>?
) : suspend (CoroutineScope) -> Unit {

    // suspend: show snackbar for invalid phone number
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed, so the calling coroutine resumes
        // only after that.
        snackbarHostState.showSnackbar("请填写正确的11位手机号")
    }
}

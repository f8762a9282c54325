/*
 * Turns a (Boolean, String?) result callback into a snackbar: each call launches a coroutine in
 * the given scope, which shows the message through ShowSnackbarMessageCoroutine.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.TextProvider

class ShowSnackbarCallback(private val scope: CoroutineScope, private val snackbarHost: SnackbarHostState, private val s: TextProvider) : (Boolean, String?) -> Unit {
    override operator fun invoke(ok: Boolean, msg: String?) {
        this.scope.launch { ShowSnackbarMessageCoroutine(snackbarHost, msg, s)(this) }
    }
}

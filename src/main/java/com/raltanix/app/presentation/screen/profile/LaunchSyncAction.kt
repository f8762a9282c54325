/*
 * A click callback that starts settings sync without blocking the caller.
 */
package com.raltanix.app.presentation.screen.profile

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.TextProvider

internal class LaunchSyncAction(private val context: Context, private val snackbarHostState: SnackbarHostState, private val s: TextProvider, private val scope: CoroutineScope) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        // invoke returns at once and the sync runs in scope, so cancelling that scope cancels it;
        // the same scope is also handed to SettingsSyncCoroutine.
        scope.launch {
            SettingsSyncCoroutine(snackbarHostState, s, context, scope)()
        }
    }
}

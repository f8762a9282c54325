/*
 * Validates a new forum post and starts its upload. A blank title or a signed-out user gets a
 * snackbar instead; otherwise UploadForumPostCoroutine runs in the scope.
 */
package com.raltanix.app.presentation.screen.forum

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.text.TextProvider
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 提交帖子动作
class SubmitPostAction(
    private val isSubmitting: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val title: MutableState<String>,
    private val snackbarHost: SnackbarHostState,
    private val s: TextProvider,
    private val context: Context,
    private val navController: androidx.navigation.NavController,
    private val content: MutableState<String>,
    private val selectedUris: MutableState<List<Uri>>,
) : () -> Unit {
    override fun invoke() {
        // While a submission is in flight, further taps are ignored.
        if (isSubmitting.value) return
        if (isSubmitting.value) return
        // The trimmed title is what gets uploaded; for example, "  Hi " becomes "Hi", and "   " is
        // rejected as blank.
        val t = title.value.trim()
        if (t.isBlank()) {
            scope.launch { showSubmitSnackbar(snackbarHost, s) }
            return
        }
        if (!AuthManager.isAuthenticated()) {
            scope.launch { showSubmitResultSnackbar(snackbarHost, s) }
            return
        }
        // Set before launching, so a tap that arrives before the coroutine starts is already
        // rejected.
        isSubmitting.value = true
        scope.launch {
            UploadForumPostCoroutine(t, s, snackbarHost, context, navController, content, selectedUris, isSubmitting)()
        }
    }
}

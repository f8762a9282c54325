/*
 * The click handler for the composer panel's submit. It trims the view model's composer text and
 * rejects an empty submission. It then blocks a second submit that would run at the same time, and
 * launches submitFromPanel with the image list and pending post id.
 */
package com.raltanix.app.presentation.screen.forum

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.TextProvider

class SubmitComment(
    private val vm: ForumListViewModel,
    private val scope: CoroutineScope,
    private val pendingPostId: MutableState<Int?>,
    private val postUris: MutableState<List<Uri>>,
    private val snackbarHost: SnackbarHostState,
    private val s: TextProvider,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val content = vm.composerText.trim()
        // Empty means no pending post, blank trimmed text and no picked images, and in that case a
        // message coroutine runs instead of a submit. When a pending post id is set, blank text
        // with no images still goes on.
        if (pendingPostId.value == null && content.isBlank() && postUris.value.isEmpty()) {
            scope.launch { SubmitFromPanelCoroutine(snackbarHost, s) }
            return
        }
        // Returns silently while a submit is running. Otherwise the submitting flag is set before
        // the coroutine starts.
        if (!vm.isSubmitting) vm.setSubmitting(true)
        else return
        // Taken at click time, before the coroutine starts.
        val hasImages = postUris.value.isNotEmpty()
        scope.launch {
            submitFromPanel(vm, hasImages, snackbarHost, s, pendingPostId, postUris, context)
        }
    }
}

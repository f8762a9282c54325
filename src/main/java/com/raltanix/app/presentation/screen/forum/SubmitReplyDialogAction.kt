/*
 * Confirms the dialog: it parses the entered price, submits a reply for the dialog's post, then
 * clears purchaseDialogPostId.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope

// 提交回复对话框动作
internal class SubmitReplyDialogAction(
    private val vm: ForumListViewModel,
    private val dialogPostId: Int,
    private val scope: CoroutineScope,
    private val snackbarHost: SnackbarHostState,
    private val s: TextProvider,
) : () -> Unit {
    override fun invoke() {
        // Non-numeric text such as "abc" yields null, which is passed on unchanged; "2.5" yields
        // 2.5.
        val amount = vm.purchasePrice.toDoubleOrNull()
        vm.submitReply(dialogPostId, amount, ShowSnackbarCallback(scope, snackbarHost, s))
        vm.purchaseDialogPostId = null
    }
}

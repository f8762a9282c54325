/*
 * Handles an export click. It returns early while a generation is running or the export saver is
 * busy, and it requires a logged-in user. It then marks generation as started, clears the previous
 * URL, and builds a request from the current species, province and product type states. The
 * remaining work runs in a coroutine on the given scope, which receives the request, the owner's
 * id and every shared state it may update.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.ExportSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.TextProvider

internal class ExportClickHandler(
    private val isGeneratingState: MutableState<Boolean>,
    private val snackMsgState: MutableState<String>,
    private val generatedUrlState: MutableState<String>,
    private val speciesState: MutableState<String>,
    private val provinceState: MutableState<String>,
    private val productTypeState: MutableState<String>,
    private val generatedOwnerIdState: MutableIntState,
    private val exportSaver: ExportSaver,
    private val scope: CoroutineScope,
    private val s: TextProvider
) : () -> Unit {
    override fun invoke() {
        if (isGenerating(isGeneratingState)) return
        if (isGenerating(isGeneratingState) || exportSaver.isSaving) return

        val user = AuthManager.getUser()
        // Without a user, only the snackbar message is set, and the generating flag and URL are
        // left as they were.
        if (user == null) {
            snackMsgState.value = "请先登录后导出"
            return
        }
        // The user id is captured here, before launching, so the coroutine works with the user who
        // clicked.
        val ownerUserId = user.id

        // The flag is set and the old URL cleared synchronously before any coroutine work, so
        // observers see the new state at once.
        isGeneratingState.value = true
        generatedUrlState.value = ""

        val request = buildExportRequest(speciesState, provinceState, productTypeState)
        scope.launch {
            ExportCoroutine(
                request = request,
                owner = ownerUserId,
                s = s,
                species = speciesState,
                province = provinceState,
                productType = productTypeState,
                snackMsg = snackMsgState,
                generatedUrl = generatedUrlState,
                generatedOwnerId = generatedOwnerIdState,
                isGenerating = isGeneratingState
            )
        }
    }
}

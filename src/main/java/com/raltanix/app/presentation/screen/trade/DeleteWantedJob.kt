/*
 * Deletes one wanted entry through the API and then always clears both delete flags. On success it
 * navigates back; otherwise it shows a snackbar. It must run inside a coroutine, because both the
 * request and showSnackbar suspend.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.raltanix.app.data.remote.ApiClient
import logging.Logger
import app.text.TradeScreenState

/**
 * 删除求购请求：
 *   1. 调 deleteWantedItem(wantedId)，根据回包产生提示信息
 *   2. 无论成败都将 isDeleting、showDeleteConfirm 置为 false
 *   3. 成功时 navController 返回上页；失败时通过 snackbarHostState 提示
 */
internal class DeleteWantedJob(
    private val s: TradeScreenState,
    private val wantedId: Int,
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState,
    private val isDeleting: MutableState<Boolean>,
    private val showDeleteConfirm: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        var success = false
        val msg = try {
            val resp = ApiClient.getApiService().deleteWantedItem(wantedId)
            val r = resp.raw()
            // Only an HTTP success sets success; for any other code the message adds the code, so
            // 404 yields deleteFailed() followed by "（404）".
            if (r.isSuccessful) {
                success = true
                s.deleteSucceeded()
            } else {
                Logger.e("删除求购失败: code=%d", r.code)
                "${s.deleteFailed()}（${r.code}）"
            }
        } catch (e: Exception) {
            // An exception counts as failure; its message is shown, or requestFailed() if the
            // message is null.
            Logger.e(e, "删除求购异常 id=%d", wantedId)
            e.message ?: s.requestFailed()
        }
        // The flags are reset before either outcome, so they are already false while showSnackbar
        // suspends until the snackbar is dismissed.
        isDeleting.value = false
        showDeleteConfirm.value = false
        if (success) {
            navController.popBackStack()
        } else {
            snackbarHostState.showSnackbar(msg)
        }
    }
}

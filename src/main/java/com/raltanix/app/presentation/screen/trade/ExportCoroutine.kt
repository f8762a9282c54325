/*
 * Requests a trade export link for one owner and reports the outcome only through snackMsg.
 * requestTradeExport gets TradeFilterKeys, which rebuilds the request from the live filter states,
 * and RequestTradeExportJob, which sends it with the owner id. After the call, results are dropped
 * if the coroutine was cancelled or the signed-in user is no longer the owner. The finally block
 * clears isGenerating on every path, including early returns and exceptions.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.ExportUrlValidator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import logging.Logger
import app.model.TradeExportRequest
import app.text.TextProvider

internal suspend fun ExportCoroutine(
    request: TradeExportRequest,
    owner: Int,
    s: TextProvider,
    species: MutableState<String>,
    province: MutableState<String>,
    productType: MutableState<String>,
    snackMsg: MutableState<String>,
    generatedUrl: MutableState<String>,
    generatedOwnerId: MutableIntState,
    isGenerating: MutableState<Boolean>,
) {
    try {
        val resp = requestTradeExport(
            request = request,
            buildRequest = TradeFilterKeys(species, province, productType),
            queryRequest = RequestTradeExportJob(owner),
        )
        // Throws CancellationException if the scope was cancelled during the request, so no state
        // below is written after the screen has gone away.
        currentCoroutineContext().ensureActive()
        val currentUser = AuthManager.getUser()
        // A null user or a different user id both return silently, so a link made for one account
        // is never stored after a switch.
        if (currentUser?.id != owner) {
            return
        }
        // A null response means the visible filters changed before the request was sent.
        if (resp == null) {
            snackMsg.value = "筛选条件已改变，请重新生成导出链接"
            return
        }
        val raw = resp.raw()
        val body = resp.body()
        if (raw.isSuccessful && body != null && body.success) {
            val data = body.data
            val rawUrl = data?.downloadUrl.orEmpty()
            if (rawUrl.isBlank()) {
                Logger.error("导出成功但未返回下载地址")
                snackMsg.value = body.message ?: s.exportFailed()
            } else {
                // Validate the backend-provided link before storing it.
                generatedUrl.value = ExportUrlValidator.validateExportUrl(owner, com.raltanix.app.data.remote.ApiClient.baseUrlOr("https://app.example/"), rawUrl) ?: ""
                // Recorded even when the URL came back blank, so readers must check generatedUrl
                // as well as the owner.
                generatedOwnerId.intValue = owner
                snackMsg.value = if (generatedUrl.value.isBlank()) {
                    "下载地址无效，请重试"
                } else {
                    s.exportLinkReady()
                }
            }
        } else {
            val errorCode = raw.code
            // The server's own message wins. Only a null body or a null message falls back to a
            // text resolved from the HTTP code alone.
            val errorMessage = body?.message
                ?: ApiErrors.resolveErrorMessage(errorCode, null)
            Logger.error("生成导出链接失败: code=%d msg=%s", errorCode, errorMessage)
            snackMsg.value = errorMessage
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not caught by the generic handler below and shown as an
        // export error.
        throw e
    } catch (e: Exception) {
        Logger.exception(e, "生成导出链接异常")
        snackMsg.value = s.exportError()
    } finally {
        clearGenerating(isGenerating)
    }
}

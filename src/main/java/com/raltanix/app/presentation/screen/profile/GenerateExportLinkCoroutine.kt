/*
 * Runs one export-link request for a fixed owner and filter set, then publishes the result into
 * shared Compose state only if it still applies. After the call it checks cancellation, the
 * signed-in user, the current filters and then the response, in that order, and sets a snackbar
 * message at each exit that has one. isGenerating is cleared in finally on every path.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.ExportUrlValidator
import app.model.ExportGenerateRequest
import app.text.TextProvider
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal class GenerateExportLinkCoroutine(
    private val request: ExportGenerateRequest,
    private val owner: Int,
    private val textProvider: TextProvider,
    private val exportFormat: MutableState<String>,
    private val province: MutableState<String>,
    private val orderName: MutableState<String>,
    private val familyName: MutableState<String>,
    private val dateFrom: MutableState<String>,
    private val dateTo: MutableState<String>,
    private val identified: MutableState<String>,
    private val snackMsg: MutableState<String>,
    private val isGenerating: MutableState<Boolean>,
    private val generatedUrl: MutableState<String>,
    private val generatedOwnerId: MutableIntState
) {
    suspend operator fun invoke() {
        try {
            val response = ApiClient.apiService.generateExport(request, owner)
            // Throws CancellationException if the job was cancelled during the call, so the result
            // is not shown; it goes to the rethrow below.
            currentCoroutineContext().ensureActive()
            // Drop the result if the signed-in user changed while the request was running
            if (AuthManager.user?.id != owner) return
            // Rebuilds the request from the current form states; if a filter was edited while
            // waiting, the response no longer matches the form and is dropped.
            val latestRequest = buildExportRequest(exportFormat, province, orderName, familyName, dateFrom, dateTo, identified)
            if (request != latestRequest) {
                snackMsg.value = "筛选条件已变化，请按当前条件重新生成"
                return
            }

            // A null body counts as failure, since null != true.
            if (!response.isSuccessful || response.body()?.success != true) {
                // Prefers the server's message and falls back to one derived from the HTTP status
                // code.
                val msg = response.body()?.message ?: ApiErrors.resolveErrorMessage(response.code(), null)
                snackMsg.value = "❌ $msg"
            } else {
                val data = response.body()?.data
                if (data != null) {
                    // A null from the validator becomes an empty string, which the blank check
                    // below reports as a failure; the owner id is recorded either way.
                    generatedUrl.value = ExportUrlValidator.validateExportUrl(owner, com.raltanix.app.data.remote.ApiClient.baseUrlOr("https://api.example/"), data.downloadUrl) ?: ""
                    generatedOwnerId.intValue = owner
                    if (generatedUrl.value.isBlank()) {
                        snackMsg.value = "❌ ${textProvider.text280}"
                    } else {
                        snackMsg.value = String.format(textProvider.text486, data.count)
                    }
                } else {
                    snackMsg.value = "❌ ${textProvider.text280}"
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not logged or shown as an error.
            throw e
        } catch (e: Exception) {
            Logger.error(e, "generateExport failed")
            snackMsg.value = "❌ ${ApiErrors.toUserMessage(e)}"
        } finally {
            isGenerating.value = false
        }
    }
}

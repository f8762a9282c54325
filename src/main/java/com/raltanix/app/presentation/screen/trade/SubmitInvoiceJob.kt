/*
 * Submits an invoice request and turns every outcome into one message string. The try expression
 * yields the success text, a server or HTTP-derived error, or a generic error on exception. On
 * success the dialog closes and the message goes to a snackbar. Otherwise it lands in invoiceError
 * and the dialog stays open. isSubmitting is cleared on every path before either branch runs.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.repository.TradeMutationKeys
import logging.Logger
import app.model.InvoiceRequest
import app.text.TextProvider

internal suspend fun SubmitInvoiceJob(
    s: TextProvider,
    companyName: String,
    taxId: String,
    amount: String,
    content: String,
    email: String,
    transactionIds: List<Int>,
    snackbarHostState: SnackbarHostState,
    isSubmitting: MutableState<Boolean>,
    showInvoiceDialog: MutableState<Boolean>,
    invoiceError: MutableState<String>,
) {
    var shouldClose = false
    val result = try {
        val request = InvoiceRequest(
            companyName = companyName,
            taxId = taxId,
            amount = amount,
            content = content,
            email = email,
            transactionIds = transactionIds,
        )
        // The idempotency key is cleared only after a confirmed success.
        val idempotencyKey = "invoice:${request.hashCode()}"
        val resp = ApiClient.apiService.requestInvoice(
            idempotencyKey = TradeMutationKeys.getOrCreateKey(idempotencyKey),
            body = request,
        )
        val body = resp.body()
        if (resp.raw().isSuccessful && body?.isSuccess == true) {
            TradeMutationKeys.clearKey(idempotencyKey)
            shouldClose = true
            s.invoiceSubmitted()
        } else {
            // A blank server message counts as missing. The fallback uses the HTTP code and the
            // raw error body text.
            body?.message?.takeIf { it.isNotBlank() } ?: ApiErrors.resolveErrorMessage(
                resp.raw().code,
                resp.errorBody()?.string(),
            )
        }
    } catch (e: Exception) {
        Logger.exception(e, "开票提交失败")
        s.invoiceSubmitError()
    }

    // Cleared before showSnackbar, which suspends until the snackbar is dismissed, so the submit
    // state does not wait on the user.
    isSubmitting.value = false
    if (shouldClose) {
        showInvoiceDialog.value = false
        snackbarHostState.showSnackbar(result)
    } else {
        invoiceError.value = result
    }
}

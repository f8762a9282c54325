/*
 * Validates the invoice form and hands cleaned values to onSubmit. It returns without any feedback
 * while submitting, when the amount fails to format, when a text field is blank, or when no
 * transaction id parses. Otherwise all text fields are trimmed and the formatted amount replaces
 * the raw text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.AmountFormatter

// 提交开票申请逻辑
class SubmitInvoiceAction(
    private val isSubmitting: Boolean,
    private val onSubmit: (String, String, String, String, String, List<Int>) -> Unit,
    private val amountText: MutableState<String>,
    private val transactionIdsText: MutableState<String>,
    private val companyName: MutableState<String>,
    private val taxId: MutableState<String>,
    private val content: MutableState<String>,
    private val email: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        // isSubmitting was fixed when this action was built and does not follow later changes.
        if (isSubmitting) return
        val formattedAmount =
            AmountFormatter.formatAmount(amountText.value)
        // A null from formatAmount stops the submission here.
        if (formattedAmount == null) return
        // Example: "3,5,5,x" gives [3, 5]. Spaces around an entry, like " 5", are ignored before
        // parsing.
        val ids = transactionIdsText.value.split(',')
            .mapNotNull { it.trim().toIntOrNull() }
            .distinct()
        // ids.isEmpty() also covers text with no valid number. An empty field splits to one blank
        // entry, which parses to nothing.
        if (companyName.value.isBlank() || taxId.value.isBlank() || content.value.isBlank()
            || email.value.isBlank() || ids.isEmpty()
        ) return
        onSubmit(
            companyName.value.trim(),
            taxId.value.trim(),
            formattedAmount,
            content.value.trim(),
            email.value.trim(),
            ids
        )
    }
}

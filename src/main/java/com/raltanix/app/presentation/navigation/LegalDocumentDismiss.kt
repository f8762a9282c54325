/*
 * Each call clears the shared legal-document state by setting it to null.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.MutableState

internal class LegalDocumentDismiss(
    private val legalDocument: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        legalDocument.value = null
    }
}

/*
 * Binds one document name so that a no-argument handler forwards it to onOpenDocument.
 */
package com.raltanix.app.presentation.legal

internal class OpenDocumentAction(
    private val document: String,
    private val onOpenDocument: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onOpenDocument(document)
    }
}

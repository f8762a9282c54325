/*
 * Click handler that stores the chosen format key and empties generatedUrl, which discards any
 * link made for the earlier format.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class ExportFormatSelectAction(
    private val fmt: String,
    private val exportFormat: MutableState<String>,
    private val generatedUrl: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        exportFormat.value = fmt
        generatedUrl.value = ""
    }
}

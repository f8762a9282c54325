/*
 * Action that stores its fixed format string into the export-format state and clears the generated
 * URL, so a URL built for an earlier format does not stay shown.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * 导出格式切换时同步重置格式和已生成 URL。
 */
class ExportFormatReset(
    private val fmt: String,
    private val exportFormat: MutableState<String>,
    private val generatedUrl: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        val exportFormatState = exportFormat
        val newFormat = fmt
        exportFormatState.value = newFormat
        generatedUrl.value = ""
    }
}

/*
 * Supplies RowScope content that shows the document name between book-title brackets, in the
 * primary colour and on one line. The RowScope receiver matches the content slot of Material
 * buttons.
 */
package com.raltanix.app.presentation.legal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.raltanix.app.presentation.theme.ThemeColors

internal class DocumentLinkContent(
    private val document: String,
    private val buttonStyle: TextStyle
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "《$document》",
            color = ThemeColors.Primary,
            softWrap = false,
            maxLines = 1,
            style = buttonStyle
        )
    }
}

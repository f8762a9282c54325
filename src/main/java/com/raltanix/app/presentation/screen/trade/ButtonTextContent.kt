/*
 * Shows the text provider's button label inside a row, held to one line so a long label ends in an
 * ellipsis instead of wrapping.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TextProvider

/**
 * 按钮文本。
 */
@Composable
private fun RowScope.ButtonTextContent(texts: TextProvider) {
    Text(texts.buttonLabel, overflow = TextOverflow.Ellipsis, maxLines = 1)
}

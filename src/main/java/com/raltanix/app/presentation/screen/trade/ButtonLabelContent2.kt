/*
 * Shows the text provider's button label inside a row, kept to one line and cut off with an
 * ellipsis when too long.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TextProvider

@Composable
internal fun RowScope.ButtonLabelContent2(textProvider: TextProvider) {
    Text(textProvider.buttonLabel(), overflow = TextOverflow.Ellipsis, maxLines = 1)
}

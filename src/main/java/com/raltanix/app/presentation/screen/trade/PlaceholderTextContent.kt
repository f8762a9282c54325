/*
 * Renders placeholder text in the theme's placeholder color, limited to a single line and ending
 * in an ellipsis when it overflows.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
internal fun PlaceholderTextContent(placeholder: String) {
    val placeholderColor = ThemeColors.placeholder
    Text(
        text = placeholder,
        color = placeholderColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

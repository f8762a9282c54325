/*
 * Button label content for a row: shows the text413 string from the provider in the theme's text
 * color.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
internal fun RowScope.TextButtonContent2(s: TextProvider) {
    Text(
        s.text413(),
        color = ThemeColors.textColor
    )
}

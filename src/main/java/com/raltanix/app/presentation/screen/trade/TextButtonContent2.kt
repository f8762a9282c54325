/*
 * Builds row-scoped button content that shows the text provider's button label in the theme's
 * button text colour; the row scope is not used.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun TextButtonContent2(s: TextProvider): @Composable (RowScope) -> Unit = {
    Text(s.textButtonLabel(), color = ThemeColors.buttonTextColor)
}

/*
 * Places the provider's textButtonLabel in a row as a Text with default styling.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
internal fun RowScope.TeamButtonTextContent(s: TextProvider) {
    Text(s.textButtonLabel)
}

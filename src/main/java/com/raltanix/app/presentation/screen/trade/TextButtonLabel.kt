/*
 * Shows textButtonLabel as plain Text; the RowScope receiver limits calls to a row scope such as
 * button content.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun RowScope.TextButtonLabel(s: TextProvider) {
    Text(s.textButtonLabel)
}

/*
 * Button content that shows text413 with default styling. As a RowScope extension it can only be
 * used inside a row.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun RowScope.TextButtonContent9(s: TextProvider) {
    Text(s.text413())
}

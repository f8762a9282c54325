/*
 * Fills a button's row with the provider's text-button label as plain text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.text.TextProvider

@Composable internal fun RowScope.TextButtonContent(s: TextProvider) { Text(s.textButtonLabel()) }

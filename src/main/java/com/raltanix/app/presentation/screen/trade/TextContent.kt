/*
 * Renders the provider's text142 string as a plain Text composable.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable fun TextContent(s: TextProvider) { Text(s.text142()) }

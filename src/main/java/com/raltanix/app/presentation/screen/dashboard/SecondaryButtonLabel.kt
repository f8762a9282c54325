/*
 * Shows the text from textProvider.buttonLabel() inside a row, identical to PrimaryButtonLabel's
 * text.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
private fun RowScope.SecondaryButtonLabel(textProvider: TextProvider) { Text(textProvider.buttonLabel()) }

/*
 * Shows the text from textProvider.buttonLabel() inside a row, the same provider call
 * SecondaryButtonLabel uses.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
private fun RowScope.PrimaryButtonLabel(textProvider: TextProvider) { Text(textProvider.buttonLabel()) }

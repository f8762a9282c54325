/*
 * Renders the TextProvider's requiredLabel followed by a space and an asterisk, as plain Text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun NotificationsPage(s: TextProvider) {
    Text(s.requiredLabel + " *")
}

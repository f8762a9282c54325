/*
 * Private composable that shows the provider's profile line as text with default styling.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
private fun ProfileTextLine1(s: TextProvider) {
    Text(s.profileLine())
}

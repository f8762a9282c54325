/*
 * Composable that shows the action label from the strings as plain text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

class TextButtonLambda(private val strings: TextProvider) {
    @Composable
    operator fun invoke() {
        Text(strings.actionLabel)
    }
}

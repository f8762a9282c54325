/*
 * Composable slot that renders the dialog text from the text provider as plain Text with default
 * styling.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

private class StringTextContent2(private val s: TextProvider) : @Composable () -> Unit {

    @Composable
    override fun invoke(): Unit {
        Text(
            text = s.dialogText(),
        )
    }

}

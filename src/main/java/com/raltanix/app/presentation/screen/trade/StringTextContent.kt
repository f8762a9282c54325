/*
 * Turns a string into composable content that displays it as text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun StringTextContent(c: String): @Composable (() -> Unit) = {
    Text(c)
}

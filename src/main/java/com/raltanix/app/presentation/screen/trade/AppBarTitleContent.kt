/*
 * Renders a single-line app bar title from the text provider, cutting off overflowing text with an
 * ellipsis.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TextProvider

internal class AppBarTitleContent(private val s: TextProvider) {
    @Composable
    operator fun invoke() {
        Text(s.text348(), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

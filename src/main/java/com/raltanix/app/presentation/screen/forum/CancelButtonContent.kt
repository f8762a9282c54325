/*
 * A composable label for a cancel button: one line of TextProvider text in the placeholder
 * background color, at 14sp.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

class CancelButtonContent(
    private val s: TextProvider
) {
    @Composable
    operator fun invoke() {
        Text(text = s.f8(), color = placeholderBackground, fontSize = 14.sp)
    }
}

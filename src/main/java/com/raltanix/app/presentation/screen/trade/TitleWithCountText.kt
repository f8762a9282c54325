/*
 * Builds a title from text168 followed by text208 inside full-width parentheses.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun TitleWithCountText(s: TextProvider) {
    Text(s.text168() + "（" + s.text208() + "）")
}

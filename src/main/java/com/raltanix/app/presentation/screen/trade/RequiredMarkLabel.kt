/*
 * Shows one provider string followed by an asterisk, on a single line that ends in an ellipsis
 * when it does not fit.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TextProvider

@Composable
fun RequiredMarkLabel(s: TextProvider) {
    Text("${s.str129} *", overflow = TextOverflow.Ellipsis, maxLines = 1)
}

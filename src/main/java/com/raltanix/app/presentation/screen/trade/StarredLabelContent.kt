/*
 * Shows starredLabel plus " *" in 12sp text on a single line, cutting any overflow with an
 * ellipsis.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.TextProvider

@Composable
fun StarredLabelContent(s: TextProvider) {
    Text(s.starredLabel + " *", fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
}

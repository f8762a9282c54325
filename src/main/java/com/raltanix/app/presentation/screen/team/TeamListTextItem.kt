/*
 * Builds the list's bold 16-sp primary-coloured title as a LazyColumn item lambda. The title has 4
 * dp of bottom padding, and the receiver argument is unused.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
private fun TeamListTextItem(
    s: TextProvider
): @Composable (LazyItemScope) -> Unit = {
    Text(text = s.listTitle(), modifier = Modifier.padding(bottom = 4.dp), color = ThemeColors.Primary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}

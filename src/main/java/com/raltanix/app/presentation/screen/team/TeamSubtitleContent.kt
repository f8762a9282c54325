package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

@Composable
private fun RowScope.TeamSubtitleContent(s: TextProvider) {
    // The danger label is drawn in the danger accent colour, at 12sp.
    Text(s.dangerButtonLabel, color = AccentColorDanger, fontSize = 12.sp)
}

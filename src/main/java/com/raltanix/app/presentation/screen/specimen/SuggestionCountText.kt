/*
 * Shows how many species suggestions there are, using a format string from the text provider.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class SuggestionCountText(private val s: TextProvider, private val suggestions: List<SpeciesSuggestion>) {
    @Composable fun renderCount() {
        // The list size is the only format argument. With three suggestions, a pattern holding %d
        // renders 3, and an empty list renders 0.
        Text(String.format(s.text(), suggestions.size), modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = ThemeColors.Primary, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelMedium)
    }
}

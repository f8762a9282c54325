/*
 * Composable that renders one small text label: 10.sp medium-weight text in
 * ThemeColors.textPrimary, padded 4.dp horizontally and 1.dp vertically. Unlike the other
 * composables in this package, it takes its string from a CartStringSet rather than a
 * TextProvider.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.CartStringSet
import com.raltanix.app.presentation.theme.ThemeColors

internal class TeamDetailTextLambda(
    private val s: CartStringSet
) {
    @Composable
    operator fun invoke() {
        Text(
            text = s.text253,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            color = ThemeColors.textPrimary,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

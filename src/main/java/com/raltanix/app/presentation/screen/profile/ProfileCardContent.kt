/*
 * Renders a card body as a full-width column with 20 dp padding. It shows a 15 sp semi-bold title
 * in the primary text colour, then an 8 dp gap, then a 13 sp description with 20 sp line height in
 * the secondary colour. Both strings come from the injected TextProvider.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

private class ProfileCardContent(
    private val s: TextProvider,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(20.dp),
        ) {
            Text(
                s.cardTitle(),
                color = ThemeColors.TextPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                s.cardDescription(),
                color = ThemeColors.TextSecondary,
                fontSize = 13.sp,
                lineHeight = 20.sp,
            )
        }
    }
}

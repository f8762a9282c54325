/*
 * Renders the address card's body as a full-width column padded 20 dp on every side, holding a
 * title and a description read from the text provider. An 8 dp spacer separates them.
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
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * Declared on ColumnScope, so it can only be called inside a parent Column. The inner Column still
 * stacks its own children independently.
 */
@Composable
internal fun ColumnScope.AddressCardContent(s: TextProvider) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
    ) {
        // The title uses the primary color at 15 sp semibold, which sets it above the 13 sp
        // secondary description.
        Text(
            text = s.addressCardTitle,
            color = ThemeColors.TextPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(8.dp))
        // The 20 sp line height gives the 13 sp description room when it wraps across several
        // lines.
        Text(
            text = s.addressCardDescription,
            color = ThemeColors.TextSecondary,
            fontSize = 13.sp,
            lineHeight = 20.sp,
        )
    }
}

/*
 * Lays out a profile info card as one column with a 16sp semibold title and two 14sp body lines in
 * the secondary theme color. All three strings come from the injected TextProvider each time the
 * content composes. Spacing is fixed: 12dp under the title and 6dp between the body lines, all
 * within a 20dp inset.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * ProfileInfoCardContent2 - Composable for displaying profile information
 */
internal class ProfileInfoCardContent2(
    private val textProvider: TextProvider
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val title = textProvider.infoCardTitle()
        val headlineSize = 16.sp
        val bindLabel = textProvider.infoCardFirstLine()
        val bodySize = 14.sp
        // Both body lines share this color, so changing it restyles them together while the title
        // keeps TextPrimary.
        val groupColor = ThemeColors.TextSecondary
        val profileNotCompletedLabel = textProvider.infoCardSecondLine()
        val alignedModifier = Modifier.fillMaxWidth(1f).padding(20.dp)
        Column(
            modifier = alignedModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = ThemeColors.TextPrimary,
                fontSize = headlineSize,
                fontWeight = FontWeight.SemiBold
            )
            // The larger gap after the title and the smaller one between the body lines make the
            // two lines read as one group under the heading.
            Spacer(
                modifier = Modifier.height(12.dp)
            )
            Text(
                text = bindLabel,
                color = groupColor,
                fontSize = bodySize
            )
            Spacer(
                modifier = Modifier.height(6.dp)
            )
            // This literal 14.sp equals bodySize, so both body lines render at the same size
            // unless only one of the two values is changed.
            Text(
                text = profileNotCompletedLabel,
                color = groupColor,
                fontSize = 14.sp
            )
        }
    }
}

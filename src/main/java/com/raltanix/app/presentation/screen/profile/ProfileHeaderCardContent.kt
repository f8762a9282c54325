/*
 * Renders a header card body as a full-width column with a semibold primary-colored title above a
 * smaller tertiary-colored description. Both strings come from the injected TextProvider and are
 * read on every composition rather than remembered. The instance is called like a composable
 * function from the card that hosts it.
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
 * ProfileHeaderCardContent - Header card content with title and subtitle
 */
internal class ProfileHeaderCardContent(
    private val textProvider: TextProvider
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val primaryText = textProvider.headerCardTitle()
        val headlineSize = 15.sp
        val secondaryText = textProvider.headerCardDescription()
        val summarySize = 13.sp
        // The 20dp padding is applied after filling the width, so the texts sit inside a 20dp
        // inset and wrap at the parent width minus 40dp.
        val alignedModifier = Modifier.fillMaxWidth(1f).padding(20.dp)
        Column(
            modifier = alignedModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = primaryText,
                color = ThemeColors.TextPrimary,
                fontSize = headlineSize,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            // A 20sp line height on 13sp text adds about 7sp of leading per line, which spaces out
            // a description that wraps onto several lines.
            Text(
                text = secondaryText,
                color = ThemeColors.TextTertiary,
                fontSize = summarySize,
                lineHeight = 20.sp
            )
        }
    }
}

/*
 * Lays out the body of a wanted-item card: a header row with the title on the left and a status
 * pill on the right, then an optional time line. isActive alone chooses the pill's label, its
 * background and its text color. The text comes from the WantedItem or the TextProvider, and the
 * colors come from WantedCardColors and ThemeColors.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.WantedItem
import app.text.TextProvider

@Composable
fun ColumnScope.OrderCardContent(
    timeStr: String,
    textProvider: TextProvider,
    wanted: WantedItem,
    isActive: Boolean
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // The title falls back from title to speciesDesc to the provider's default text. For
        // example, a null title with speciesDesc "Carp" shows "Carp", and when both are null
        // text663 is shown.
        val title = wanted.title ?: wanted.speciesDesc ?: textProvider.text663()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all the width left after the spacer and the pill, so a
            // long title wraps instead of pushing the pill out.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = WantedCardColors.titleColor
            )

            Spacer(modifier = Modifier.width(8.dp))

            // A 99 percent corner size fully rounds the badge's ends, making a pill around the
            // padded label.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(99))
                    .background(
                        if (isActive) ThemeColors.statusActiveColor
                        else ThemeColors.statusNeutralColor
                    )
                    .padding(horizontal = 10.dp, vertical = 4.dp)
            ) {
                Text(
                    text = if (isActive) textProvider.activeStatusLabel() else textProvider.inactiveStatusLabel(),
                    fontSize = 12.sp,
                    color = if (isActive) ThemeColors.statusNeutralColor
                    else WantedCardColors.secondaryTextColor,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // A blank timeStr such as "" or "  " drops both the spacer and the line, so no empty gap
        // is left under the header.
        if (timeStr.isNotBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "${textProvider.timeLabelPrefix()}$timeStr",
                fontSize = 12.sp,
                color = WantedCardColors.secondaryTextColor
            )
        }
    }
}

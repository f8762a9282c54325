/*
 * Draws the body of an info card inside a Column: a 16 dp padded row with a 40 dp rounded tile
 * holding the tinted icon, followed by a bold title above a smaller description. An instance is
 * built with the card's data and then invoked as composable content. The ColumnScope argument is
 * accepted but not used.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

// 卡片内容：左侧图标，右侧标题和说明
internal class IconCardContent(
    private val icon: ImageVector,
    private val iconTint: Color,
    private val title: String,
    private val description: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Int argument of RoundedCornerShape is a percentage, so each corner radius is 20%
            // of the 40 dp tile, which is 8 dp.
            Surface(
                Modifier.size(40.dp),
                shape = RoundedCornerShape(20),
                color = ThemeColors.surfaceColor,
            ) {
                TintedIconContent(icon, iconTint)
            }
            Spacer(Modifier.width(12.dp))
            // The text column sits 12 dp right of the tile, and 4 dp separates title from
            // description; the description uses 12 sp text with an 18 sp line height.
            Column {
                Text(text = title, color = TradeColors.titleText, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                Text(
                    text = description,
                    color = TradeColors.secondaryText,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                )
            }
        }
    }
}

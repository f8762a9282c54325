/*
 * Column content for a wanted-order card. It lays out a row padded 16 dp that holds a 38 dp
 * clipped avatar box showing one letter, a 10 dp gap, and a column with a small label from the
 * text provider above the buyer's name. Both the letter and the name come from wanted.buyer?.name.
 * A missing buyer or name therefore gives the fallback letter and an empty name line.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.WantedItem
import com.raltanix.app.presentation.theme.Dimens as AvatarShapes
import app.text.TextProvider
import util.ComposeHelpers

/**
 * 求购单卡片内容：买家头像首字母、标签和买家名称。
 * @param wanted 求购数据。
 * @param s 界面文本。
 */
class WantedOrderCard(
    private val wanted: WantedItem,
    private val s: TextProvider
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        intValue: Int
    ) {
        // Here the skip test wraps the emit call: content is drawn unless the flags masked with
        // 0x51 equal 16 and the composer is skipping, and in that case the group is skipped.
        if ((intValue and 0x51) != 16 || !composer.skipping) ComposeHelpers.emit(composer) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clip shape comes from AvatarShapes, the alias for the theme Dimens. Because
                // clip precedes background, the rectangle fill is cut to the clipped outline.
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(AvatarShapes.clipShape())
                        .background(ThemeColors.avatarBackground, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Takes the first character as written, so "Alice" gives "A" and "bob" gives
                    // "b". A null buyer, a null name or an empty name all give "U".
                    val letter = wanted.buyer?.name.orEmpty()
                        .firstOrNull()
                        ?.toString() ?: "U"
                    Text(
                        text = letter,
                        color = ThemeColors.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                Column {
                    Text(
                        text = s.text672(),
                        color = ThemeColors.MutedIcon,
                        fontSize = 11.sp
                    )
                    // A null buyer or name yields an empty string, so the line is still laid out
                    // but shows no text.
                    Text(
                        text = wanted.buyer?.name.orEmpty(),
                        color = ThemeColors.TextBody,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        } else {
            // Skipping leaves the whole card as last composed, including the avatar letter and the
            // name.
            composer.skipToGroupEnd()
        }
    }
}

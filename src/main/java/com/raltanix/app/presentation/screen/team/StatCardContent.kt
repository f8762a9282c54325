/*
 * Lays out the body of a statistic card as a centered column. The value comes first, in large bold
 * text in the accent color. Below it is a label line in the secondary text color. When a subtitle
 * is given, it sits on the same line after the label in the accent color; when it is absent, the
 * label stands alone with identical styling. Only the composer argument is used; the column scope
 * and changed flags are ignored.
 */
package com.raltanix.app.presentation.screen.team

import util.ComposeHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function3

/**
 * 统计卡片内容
 */
private class StatCardContent(
    private val color: Color,
    private val value: String,
    private val subtitle: String?,
    private val label: String
) : Function3<ColumnScope, Composer?, Int, Unit> {
    /**
     * The composer must be non-null, because the !! below throws otherwise.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer?, changed: Int) {
        ComposeHelpers.emit(composer!!) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 第一行：主数字
            Text(
                text = value,
                color = color,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            // The 2 dp gap between the number and the label line is kept in both branches.
            Spacer(modifier = Modifier.height(2.dp))
            // 第二行：标签 + 副标题（同行）
            if (subtitle != null) {
                // The Row keeps label and subtitle on one line, vertically centered so that the 11
                // sp label and 10 sp subtitle align.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = label,
                        color = ThemeColors.TextSecondary,
                        fontSize = 11.sp
                    )
                    // A 4 dp space separates the label from the subtitle.
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = subtitle,
                        color = color,
                        fontSize = 10.sp
                    )
                }
            } else {
                // Styled exactly like the label in the Row branch, so the card's label looks the
                // same with or without a subtitle.
                Text(
                    text = label,
                    color = ThemeColors.TextSecondary,
                    fontSize = 11.sp
                )
            }
        }
        }
    }
}

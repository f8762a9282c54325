/*
 * Composable card body laid out as a column with 16dp padding. The header row puts a title group
 * at one end and an optional action at the other. The title group is a 4×18dp accent bar with 2dp
 * rounded corners, an 8dp gap and a bold 15sp title. A 12dp gap follows the header, and then the
 * caller's content.
 */
package com.raltanix.app.presentation.screen.specimen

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

class TitledCardContent(private val content: @Composable ColumnScope.() -> Unit, private val action: (@Composable () -> Unit)?, private val title: String) : @Composable (ColumnScope) -> Unit {
    /** 卡片内容：标题栏（色条 + 标题 + 可选操作）与正文 */
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // SpaceBetween pushes the action to the far end. When there is no action, the title
            // group stays at the start.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.width(4.dp).height(18.dp).clip(shape = RoundedCornerShape(2.dp)).background(color = ThemeColors.accent))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = title, color = ThemeColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
                // A null action emits nothing, so the header then holds only the bar and the
                // title.
                action?.invoke()
            }
            Spacer(modifier = Modifier.height(12.dp))
            // content is called inside this Column's lambda, so its ColumnScope receiver is this
            // inner column rather than the scope passed to invoke.
            content()
        }
    }
}

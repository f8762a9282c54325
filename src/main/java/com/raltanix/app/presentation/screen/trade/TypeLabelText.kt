/*
 * Renders a short type tag with the given label in 9 sp semibold muted text. The tag has small
 * padding and is cut to one line with an ellipsis when too long.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

// 类型标签文字
class TypeLabelText(
    private val typeLabel: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The padding is on the Text itself. The tag is therefore the text plus 4 dp on each side
        // and 1 dp above and below.
        Text(
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 1.dp),
            text = typeLabel,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold,
            color = ThemeColors.muted,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

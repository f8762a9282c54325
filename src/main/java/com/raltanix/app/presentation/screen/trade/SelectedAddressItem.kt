/*
 * Renders a notice banner as a lazy list item. When the view model's showNotice state is true, it
 * draws a rounded, tinted row with an icon and two single-line texts. Otherwise it emits nothing.
 * Reading showNotice.value inside the composable subscribes it to that state, so changing the
 * value recomposes the item.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

// Notice row with icon, title and message, shown only while the view model asks for it
class SelectedAddressItem(
    private val s: TextProvider,
    private val viewModel: TradeViewModel2
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // When this is false nothing is emitted, so the item takes no space in the list.
        if (viewModel.showNotice.value) {
            // Clip comes before background so the fill gets the rounded corners. Padding comes
            // last so it insets the content inside the filled area instead of adding space around
            // it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(ThemeColors.NoticeBackground)
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The notice title also serves as the icon's content description, so accessibility
                // services read the same words.
                Icon(
                    painter = painterResource(2131165312),
                    contentDescription = s.noticeTitle(),
                    modifier = Modifier.size(22.dp),
                    tint = ThemeColors.NoticeContent
                )
                Spacer(Modifier.width(10.dp))
                // Both texts are capped at one line and ellipsized, so long strings do not make
                // the banner taller.
                Column {
                    Text(
                        s.noticeTitle(),
                        color = ThemeColors.NoticeContent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        s.noticeMessage(),
                        color = ThemeColors.NoticeContent,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

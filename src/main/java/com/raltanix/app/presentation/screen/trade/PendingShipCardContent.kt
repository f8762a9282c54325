/*
 * Draws one card row with a tinted 24dp icon, a text column showing the pending-ship label with
 * its count and a hint line, and a trailing label. The class is itself the composable lambda a
 * card's ColumnScope content slot expects: the caller supplies the text source and the count at
 * construction, and each invoke lays out the row again from those two values. Every text is kept
 * to a single line and ellipsized, so long translations cannot change the card's height.
 */
package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 待发货数量卡片内容。
 */
internal class PendingShipCardContent(private val s: TextProvider, private val pendingShipCount: Int) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The ColumnScope receiver is not used. The composer and change flags are handed unchanged to
     * ComposeHelpers.emit, which wraps the row.
     */
    override fun invoke(act: ColumnScope, composer: Composer, changed: Int) = ComposeHelpers.emit(composer, changed) {
        Row(modifier = Modifier.fillMaxWidth(1f).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(com.raltanix.app.R.drawable.ic_cloud_24), contentDescription = null, modifier = Modifier.size(24.dp), tint = ThemeColors.Primary)
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column all the width left after the icon, the spacer and the
            // trailing label. Long text therefore ellipsizes here rather than pushing the trailing
            // label off the card.
            Column(modifier = Modifier.weight(1f)) {
                // The count is joined straight onto the label, so a count of 3 shows as the label
                // followed by ": 3". A zero count is still shown, as ": 0".
                Text(s.pendingShipLabel() + ": " + pendingShipCount, fontWeight = FontWeight.Bold, fontSize = 14.sp, color = ThemeColors.Primary, overflow = TextOverflow.Ellipsis, maxLines = 1)
                Text(s.pendingShipHint(), fontSize = 12.sp, color = ThemeColors.TextSecondary, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            // The trailing text uses the same label string as the first line, without the count.
            Text(s.pendingShipLabel(), color = ThemeColors.Primary, fontWeight = FontWeight.Bold, fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }
}

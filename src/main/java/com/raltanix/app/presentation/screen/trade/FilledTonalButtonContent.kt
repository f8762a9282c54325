/*
 * Fills a button row with an 18 dp action icon, a 4 dp gap and 13 sp medium-weight text taken from
 * the text provider.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import icons.TradeActionIcon

@Composable
fun RowScope.FilledTonalButtonContent(s: TextProvider) {
    // The icon has no content description, so accessibility services read only the text next to
    // it.
    Icon(
        TradeActionIcon,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = s.str607,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium
    )
}

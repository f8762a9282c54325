/*
 * Draws one padded row for a TransactionItem: a small accent-tinted icon, then a single line of
 * order text. The text is the localized label followed by orderInfo, or by a fallback string when
 * orderInfo is null.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.TransactionItem
import app.text.TextProvider

@Composable
fun LabelValueRow(s: TextProvider, order: TransactionItem) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description reuses the label text, so accessibility services announce the
        // same words for the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_top_logos),
            contentDescription = s.orderInfoLabel(),
            modifier = Modifier.size(14.dp),
            tint = ThemeColors.Accent
        )
        Spacer(modifier = Modifier.width(6.dp))
        // A full-width colon joins label and value; for example, label "Order" with a null
        // orderInfo gives "Order：" plus the fallback. Long text is cut to one line with an
        // ellipsis.
        Text(
            text = "${s.orderInfoLabel()}：${order.orderInfo ?: s.orderInfoFallback()}",
            color = ThemeColors.Accent,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

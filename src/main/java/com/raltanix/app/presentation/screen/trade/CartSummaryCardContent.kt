/*
 * Draws a cart summary card. The header holds an icon and a title showing the item count. Below it
 * is one row per cart item, with faint dividers between the rows. The card reads the cart state
 * directly, so any change to that list recomposes the whole card.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.CartItem
import app.text.TextProvider
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 购物车汇总内容
 */
@Composable
private fun ColumnScope.CartSummaryCardContent(textProvider: TextProvider, cartItems: MutableState<List<CartItem>>) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_cart_badge), null, Modifier.size(18.dp), tint = ThemeColors.Primary)
            Spacer(Modifier.width(6.dp))
            // The count sits in brackets after the title, for example text341 + " (3" + text123 +
            // ")" for three items.
            Text(
                textProvider.text341() + " (${cartItems.value.size}${textProvider.text123()})",
                fontSize = 15.sp, fontWeight = FontWeight.Bold, color = ThemeColors.TextPrimary
            )
        }
        Spacer(Modifier.height(8.dp))
        // An empty cart draws only the header, and last() is never called because the loop body
        // never runs.
        cartItems.value.forEach { item ->
            CartItemRow(item)
            // 最后一项之后不画分隔线
            if (item != cartItems.value.last()) {
                // The divider colour is the theme divider at 30% alpha, so it stays faint.
                HorizontalDivider(modifier = Modifier.padding(vertical = 6.dp), color = ThemeColors.Divider.copy(alpha = 0.3f))
            }
        }
    }
}

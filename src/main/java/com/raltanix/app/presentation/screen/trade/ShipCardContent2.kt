/*
 * Shows a ship-to header and then either a small spinner while isLoadingBuyer is true, or a row of
 * buyer name, phone and region. Name and phone are masked before display, and any blank field
 * falls back to the placeholder text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors.AccentColor
import com.raltanix.app.presentation.theme.ThemeColors.TitleColor
import app.text.TextProvider

/** 发货卡片内容：标题行，及买方信息（加载中显示进度指示器） */
@Composable
internal fun ColumnScope.ShipCardContent2(
    isLoadingBuyer: MutableState<Boolean>,
    buyerName: MutableState<String>,
    buyerPhone: MutableState<String>,
    buyerProvince: MutableState<String>,
    buyerCity: MutableState<String>,
    s: TextProvider
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("📍", fontSize = 15.sp); Spacer(Modifier.width(5.dp))
        // The title stays on one line and is cut with an ellipsis when too long.
        Text(s.shipToTitle(), color = TitleColor, fontSize = 15.sp, fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
    Spacer(Modifier.height(10.dp))

    // The name keeps only its first character plus "**", e.g. "Alice" becomes "A**".
    if (isLoadingBuyer.value) {
        // ── 加载中 ──────────────────────────────────────
        CircularProgressIndicator(Modifier.size(18.dp), color = AccentColor, strokeWidth = 2.dp)
    } else {
        // ── 买方信息：姓名、电话、地区 ───────────────────────────────────
        val maskedName = if (buyerName.value.isNotBlank()) buyerName.value.first() + "**" else s.emptyPlaceholder()
        // Only an 11-character phone is masked, e.g. "12345678901" becomes "123****8901"; other
        // lengths are shown as they are.
        val maskedPhone = if (buyerPhone.value.length == 11)
            buyerPhone.value.substring(0, 3) + "****" + buyerPhone.value.substring(7)
        else buyerPhone.value.ifBlank { s.emptyPlaceholder() }
        // Province and city are trimmed and joined with no separator, and blank parts are dropped,
        // e.g. " North " and "" give "North"; both blank give the placeholder.
        val region = listOf(buyerProvince.value.trim().takeIf { it.isNotBlank() },
            buyerCity.value.trim().takeIf { it.isNotBlank() })
            .filterNotNull().joinToString("").ifBlank { s.emptyPlaceholder() }

        // Weights 1, 1.4 and 1.2 split the width, so the phone gets the widest slot.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(0.dp)) {
            BuyerInfoItem(label = s.buyerNameLabel(), value = maskedName, modifier = Modifier.weight(1f))
            BuyerInfoItem(label = s.buyerPhoneLabel(), value = maskedPhone, modifier = Modifier.weight(1.4f))
            BuyerInfoItem(label = s.buyerRegionLabel(), value = region, modifier = Modifier.weight(1.2f))
        }
    }
}

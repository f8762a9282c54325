/*
 * Builds a month section header from a key. The text before the first hyphen is the year and the
 * text after it is the month, so "2024-03" shows 2024年3月 and a day part is ignored. A part that is
 * not a number shows the unknown-date text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.text.TextProvider
import com.raltanix.app.presentation.component.SectionTitle

@Composable
fun LazyItemScope.MonthHeaderItem(
    monthKey: String,
    textProvider: TextProvider
) {
    // monthKey 形如 "yyyy-MM"，解析失败时显示未知日期
    val parts = monthKey.split("-")
    val y = parts.getOrNull(0)?.toIntOrNull()
    val m = parts.getOrNull(1)?.toIntOrNull()
    val title = if (y != null && m != null) {
        "${y}年${m}月"
    } else {
        textProvider.unknownDate()
    }
    SectionTitle(title)
}

/*
 * Builds the season chart card body as a column slot: a header row with an icon and the provider's
 * chart title, then a 320 dp bar chart. createStyledBarChart builds the chart view, and each data
 * refresh goes through one SeasonChartUpdater that holds the shared season state rather than a
 * copy of the list.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * Returns a lambda rather than being composable itself, and ignores its ColumnScope argument. The
 * updater is remembered per textProvider only, since it reads seasonData.value on every call, and
 * AndroidView re-runs update when state read inside it changes.
 */
fun SeasonChartCardContent(
    seasonData: MutableState<List<SeasonItem>>,
    textProvider: TextProvider
): @Composable (ColumnScope) -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(2131165350),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ThemeColors.IconTint
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = textProvider.seasonChartTitle(),
            color = ThemeColors.TextPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    // 条形图
    AndroidView(
        factory = ::createStyledBarChart,
        modifier = Modifier.fillMaxWidth().height(320.dp),
        update = remember(textProvider) { SeasonChartUpdater(seasonData, textProvider) }
    )
}

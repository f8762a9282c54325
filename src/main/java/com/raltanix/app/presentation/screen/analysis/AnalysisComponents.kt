package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/** A white rounded card holding one section of an analysis screen. */
@Composable
fun AnalysisCard(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
    ) {
        Column(modifier = Modifier.padding(16.dp), content = content)
    }
}

/** The placeholder card shown while an analysis loads. */
@Composable
fun LoadingState() = AnalysisCard { AnalysisScreenComposables.SkeletonCardContent(this) }

/** One placeholder bar of the given height; the modifier sets its width. */
@Composable
fun SkeletonBox(modifier: Modifier = Modifier.fillMaxWidth(), height: Dp) {
    Box(modifier.height(height).clip(RoundedCornerShape(6.dp)).background(ThemeColors.Placeholder))
}

/** Label/value pairs side by side, white on a gradient of the given colours. */
@Composable
fun GradientStatsCard(stats: List<Pair<String, String>>, colors: List<Color>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Brush.horizontalGradient(colors))
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        stats.forEach { (label, value) ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(value, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(label, color = Color.White, fontSize = 12.sp)
            }
        }
    }
}

/** One labelled bar: its length is value / maxValue; the text gives the value and its share of the total. */
@Composable
fun ProgressBarRow(name: String, value: Int, totalMinutes: Int, maxValue: Int, barColor: Color) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(name, color = ThemeColors.TextPrimary, fontSize = 14.sp)
            Text(if (totalMinutes > 0) "$value (${value * 100 / totalMinutes}%)" else "$value", color = ThemeColors.TextSecondary, fontSize = 14.sp)
        }
        Box(modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)).background(ThemeColors.Placeholder.copy(alpha = 0.3f))) {
            val fraction = if (maxValue > 0) (value.toFloat() / maxValue).coerceIn(0f, 1f) else 0f
            Box(modifier = Modifier.fillMaxWidth(fraction).height(8.dp).background(barColor))
        }
    }
}

/** A placeholder card for a list row while it loads. */
@Composable
fun SkeletonItem() = AnalysisCard { AnalysisScreenComposables.StandardCardContent(this) }

/** A section title after its icon, drawn white on a rounded square of the accent colour. */
@Composable
fun IconTitleHeader(icon: ImageVector, title: String, accent: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(32.dp).clip(RoundedCornerShape(8.dp)).background(accent), contentAlignment = Alignment.Center) {
            Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(10.dp))
        Text(title, color = ThemeColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** One month ("YYYY-MM") and its specimen count. */
data class MonthlyCount(val month: String, val value: Float)

/** The count followed by its unit or label text. */
fun formatCount(count: Int, unit: String): String = "$count$unit"

/** One bar per month, each with its count and share of the total. */
@Composable
fun ColumnScope.MonthlyListSection(s: TextProvider, data: List<MonthlyCount>, total: Int) =
    MonthlyBarChartCard(s, remember(data) { mutableStateOf(data) }, total)

/** The trend chart over the months. */
@Composable
fun ColumnScope.MonthlyBarChartSection(s: TextProvider, textMeasurer: TextMeasurer, data: List<MonthlyCount>) =
    MonthlyTotalCard(s, textMeasurer, remember(data) { mutableStateOf(data) })

/** The month list, then the latest month's change from the month before it, in count and percent. */
@Composable
fun ColumnScope.MonthOverMonthSection(data: List<MonthlyCount>, s: TextProvider) {
    MonthlyListCard(s, remember(data) { mutableStateOf(data) })
    if (data.size < 2) return
    val last = data[data.size - 1].value.toInt()
    val previous = data[data.size - 2].value.toInt()
    val change = last - previous
    val percent = if (previous > 0) " (${if (change >= 0) "+" else ""}${change * 100 / previous}%)" else ""
    Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(s.monthlyNewLabel(), color = ThemeColors.TextSecondary, fontSize = 14.sp)
        Text("${if (change >= 0) "+" else ""}$change$percent", color = if (change >= 0) ThemeColors.Accent else ThemeColors.Error, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

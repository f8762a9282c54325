/*
 * Draws the body of the season summary card. It starts with a header row holding an icon, a title
 * and a one-line subtitle from textProvider. Below that come two rows of statistics, separated by
 * dividers. The first row shows total specimens, species count and monthly new. The second row
 * shows identified count and identification rate. Every value comes from the nullable data, and
 * each falls back to a zero display when data or the field is null.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import java.util.Locale

@Composable
internal fun ColumnScope.SeasonCardContent(
    textProvider: TextProvider,
    data: UnifiedDashboardData?,
) {
    // Pads the card by 20dp on all sides and fills the available width.
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        // The header icon is a 20dp drawable tinted with the accent color, centred in a 36dp
        // rounded box. The subtitle is cut to one line with an ellipsis so a long subtitle cannot
        // push the stats down.
        Row(modifier = Modifier.padding(bottom = 16.dp), verticalAlignment = Alignment.CenterVertically) { Box(modifier = Modifier.size(36.dp).background(ThemeColors.IconBackground, RoundedCornerShape(10.dp)), contentAlignment = Alignment.Center) { Icon(painter = painterResource(2131165311), contentDescription = null, modifier = Modifier.size(20.dp), tint = ThemeColors.Accent) }; Spacer(Modifier.width(10.dp)); Column { androidx.compose.material3.Text(textProvider.summaryTitle(), color = ThemeColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold); androidx.compose.material3.Text(textProvider.summarySubtitle(), color = ThemeColors.TextSecondary, fontSize = 11.sp, overflow = TextOverflow.Ellipsis, maxLines = 1) } }
        HorizontalDivider(modifier = Modifier.padding(bottom = 16.dp))
        // Each stat is built by calling StatItemLambda with a color converted to an ARGB Int and
        // widened to Long, a value string and a label. The returned function is then invoked with
        // the current composer. A null count shows "0", so with no data all three stats read "0".
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) { StatItemLambda(0, ThemeColors.Accent.toArgb().toLong(), data?.totalSpecimens?.toString() ?: "0", textProvider.totalSpecimensLabel())(currentComposer, 0); StatItemLambda(0, ThemeColors.AccentSecondary.toArgb().toLong(), data?.speciesCount?.toString() ?: "0", textProvider.speciesCountLabel())(currentComposer, 0); StatItemLambda(0, ThemeColors.AccentTertiary.toArgb().toLong(), data?.monthlyNew?.toString() ?: "0", textProvider.monthlyNewLabel())(currentComposer, 0) }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        // Identified count uses backgroundColor rather than a ThemeColors accent. The rate is
        // formatted with Locale.US so the decimal separator is always a dot: 87.456f becomes
        // "87.5%", and null data gives "0.0%".
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) { StatItemLambda(0, backgroundColor.toArgb().toLong(), data?.identifiedCount?.toString() ?: "0", textProvider.identifiedCountLabel())(currentComposer, 0); StatItemLambda(0, ThemeColors.Accent.toArgb().toLong(), String.format(Locale.US, "%.1f%%", data?.identificationRate ?: 0.0f), textProvider.identificationRateLabel())(currentComposer, 0) }
    }
}

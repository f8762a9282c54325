/*
 * Lays out a team statistics block as a lazy list item: a small line showing how many specimens
 * are loaded out of the total, then two rows of three equal-width StatCards. The first row holds
 * the member count, total specimens and the average per member. The second holds identified,
 * unidentified and failed counts, and the first two of these also show a share of the total once
 * statisticsComplete is set.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.Specimen
import app.model.TeamMember
import app.text.TextProvider

@Composable
fun LazyItemScope.StatisticsItem(loadedSpecimens: List<Specimen>, totalSpecimens: Int, textProvider: TextProvider, members: List<TeamMember>, avgPerMember: State<String>, identifiedCount: Int, statisticsComplete: Boolean, unidentifiedCount: Int, failedCount: Int) {
  // Share of all specimens, shown only once the statistics are complete
  val percent = fun(count: Int): String? {
    // A zero total also yields null, so the division never produces NaN or Infinity; for example,
    // 3 of 8 gives 37.5, which %.0f rounds up to 38%.
    return if (statisticsComplete && totalSpecimens > 0) {
      "%.0f".format(count.toDouble() / totalSpecimens * 100) + "%"
    } else {
      null
    }
  }
  Column(
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = "当前筛选范围：已加载 ${loadedSpecimens.size} / $totalSpecimens 条；鉴定与贡献仅统计已加载记录",
      color = ThemeColors.SecondaryText,
      fontSize = 12.sp
    )
    // weight(1f, true) gives each of the three cards an equal share of the width left after
    // spacing.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
      StatCard(Modifier.weight(1f, true), textProvider.membersLabel(), members.size.toString(), ThemeColors.Primary)
      StatCard(Modifier.weight(1f, true), textProvider.totalSpecimensLabel(), totalSpecimens.toString(), ThemeColors.Primary)
      StatCard(Modifier.weight(1f, true), textProvider.avgPerMemberLabel(), avgPerMember.value, ThemeColors.Primary)
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
          StatCard(Modifier.weight(1f, true), textProvider.identifiedLabel(), identifiedCount.toString(), ThemeColors.Primary, percent(identifiedCount))
          StatCard(Modifier.weight(1f, true), textProvider.unidentifiedLabel(), unidentifiedCount.toString(), ThemeColors.Warning, percent(unidentifiedCount))
          // No share is passed for failed records.
          StatCard(Modifier.weight(1f, true), textProvider.failedLabel(), failedCount.toString(), ThemeColors.Error)
        }
  }
}

/*
 * Renders a card with one horizontal bar per member, each scaled against the largest record count.
 * Both inputs are State holders read through value, so the card recomposes when either changes.
 * The bar fraction stays within 0 to 1 only if no stat's count exceeds maxMemberCount.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
fun LazyItemScope.MemberStatsItem(
    s: TextProvider,
    memberStats: State<List<MemberStat>>,
    maxMemberCount: State<Int>,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = null
    ) {
        Column(modifier = Modifier.padding(18.dp)) {
            Row(Modifier.padding(bottom = 14.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.ic_member), null, Modifier.size(18.dp), tint = ThemeColors.TeamIconTint)
                Spacer(Modifier.width(8.dp))
                // The title gets a fixed literal suffix that is not taken from TextProvider.
                Text(
                    s.memberStatsTitle() + "（仅已加载记录）",
                    color = ThemeColors.TextPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // Rows follow list order. An empty list leaves only the header row.
            memberStats.value.forEachIndexed { i, stat ->
                // Prefer the member's own name, then the user's display name, then a placeholder
                val name = stat.member.name
                    ?: stat.member.user?.displayName
                    ?: s.unnamedMember()
                // The row index modulo the palette size cycles the colors. With five palette
                // entries, row 7 would use entry 2.
                val barColor = ChartPalette[i % ChartPalette.size]
                // Read inside the loop, but it yields the same value for every row in one
                // composition.
                val maxCount = maxMemberCount.value
                // Count 3 with max 12 gives 0.25, so the bar fills a quarter of the track. A max
                // of 0 yields 0 instead of a float division by zero.
                val ratio = if (maxCount > 0) stat.count.toFloat() / maxCount else 0f
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A fixed 60dp single-line, ellipsized name column makes every bar track start
                    // at the same x position.
                    Text(
                        name, color = ThemeColors.TextPrimary, fontSize = 12.sp,
                        modifier = Modifier.width(60.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(Modifier.width(8.dp))
                    // Using weight(1f) gives the track whatever row width remains after the name
                    // and spacer.
                    Box(
                        Modifier
                            .height(24.dp)
                            .weight(1f)
                            .background(ThemeColors.CardBackground, RoundedCornerShape(6.dp))
                    ) {
                        // Padding comes after background, so the color covers the whole bar while
                        // the count label sits 8dp in from its end.
                        Box(
                            Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(ratio)
                                .background(barColor, RoundedCornerShape(6.dp))
                                .padding(horizontal = 8.dp),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // A zero count hides the label, since its bar has zero width.
                            if (stat.count > 0) {
                                // The label is drawn in the card background color so that it
                                // contrasts with the bar color.
                                Text(
                                    "${stat.count}",
                                    color = ThemeColors.CardBackground,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

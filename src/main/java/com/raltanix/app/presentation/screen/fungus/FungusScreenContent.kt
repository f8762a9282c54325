/*
 * Builds the fungus search landing content: a species statistics card, an optional search-history
 * card and a grid of tappable fungus tags, stacked in one scrolling column by SearchContent.
 * History rows and tag pills both call the same onSearchClick callback, so tapping either starts a
 * search with that text. The history list is owned by the caller: this code only reads it and
 * reports removals by index and clear-all requests upward. Text comes from the LocalStrings
 * composition local and colours from ThemeColors.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings

// Fungus tag shortcuts shown in the tag grid (name + tint color)
val fungusTags: List<Pair<String, Color>> = listOf(
    "鹅膏菌" to ThemeColors.Amanita,
    "牛肝菌" to ThemeColors.Bolete,
    "蘑菇" to ThemeColors.Primary,
    "灵芝" to ThemeColors.Ganoderma,
    "木耳" to ThemeColors.WoodEar,
    "香菇" to ThemeColors.Shiitake,
    "红菇" to ThemeColors.Russula,
    "乳菇" to ThemeColors.Lactarius,
    "马勃" to ThemeColors.Puffball,
    "多孔菌" to ThemeColors.Polypore,
    "蜡伞" to ThemeColors.Hygrophorus,
    "丝膜菌" to ThemeColors.Cortinarius,
    "小菇" to ThemeColors.Mycena,
    "金钱菌" to ThemeColors.Collybia,
    "口蘑" to ThemeColors.Tricholoma
)

/**
 * Renders fungusTags as a grid of pills three per row, and passes the tapped tag's name to
 * onTagClick.
 */
@Composable
fun FungusTagGrid(onTagClick: (String) -> Unit) {
    val strings = LocalStrings.current.strings
    // With the 15 tags below this gives 5 full rows; with 16 tags the last row would hold a single
    // pill, because chunked keeps the short remainder.
    val columns = 3

    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(14.dp),
        color = ThemeColors.CardBackground,
        shadowElevation = 1.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painter = painterResource(2131165311), contentDescription = null, modifier = Modifier.size(18.dp), tint = ThemeColors.Accent)
                Spacer(Modifier.width(6.dp))
                Text(
                    text = strings.fungusTagsTitle(),
                    color = ThemeColors.TextPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.width(8.dp))
                // A 4dp dot that separates the title from the subtitle.
                Box(modifier = Modifier.size(4.dp).clip(CircleShape).background(ThemeColors.Separator))
                Spacer(Modifier.width(8.dp))
                Text(text = strings.fungusTagsSubtitle(), color = ThemeColors.TextSecondary, fontSize = 12.sp)
            }
            Spacer(Modifier.height(14.dp))

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each chunk becomes one Row, and the outer Column spaces the rows 8dp apart.
                fungusTags.chunked(columns).forEach { rowItems ->
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The pills are not weighted, so each one is as wide as its text and a row
                        // can end short of the card's edge.
                        rowItems.forEach { (name, color) ->
                            val pillBorder = color.copy(alpha = 0.12f)
                            val textCol = color
                            // The tag colour at 12% alpha fills the pill, and the full colour is
                            // used for the text. Clipping before clickable keeps the touch ripple
                            // inside the rounded shape.
                            Surface(
                                modifier = Modifier.clip(RoundedCornerShape(18.dp)).clickable { onTagClick(name) },
                                shape = RoundedCornerShape(18.dp),
                                color = pillBorder
                            ) {
                                Text(text = name, color = textCol)
                            }
                        }
                    }
                }
            }
        }
    }
}

// Search history — with individual delete + clear-all
@Composable
fun SearchHistory(
    history: List<String>,
    onItemClick: (String) -> Unit,
    onItemRemove: (Int) -> Unit,
    onClearAll: () -> Unit
) {
    // Shows the caller's history in list order, with a count badge, a clear-all button and a
    // remove button on each row.
    val strings = LocalStrings.current.strings
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(14.dp),
        color = ThemeColors.CardBackground,
        shadowElevation = 1.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(painter = painterResource(2131165303), contentDescription = null, modifier = Modifier.size(18.dp), tint = ThemeColors.Primary)
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = strings.searchHistoryTitle(),
                        color = ThemeColors.TextPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // SearchContent only calls this when the list is non-empty. The check still
                    // matters if SearchHistory is called with an empty list, which then shows only
                    // the title row.
                    if (history.isNotEmpty()) {
                        Spacer(Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(ThemeColors.ChipBackground)
                                .padding(horizontal = 8.dp, vertical = 2.dp)
                        ) {
                            // The badge shows the raw list size, so three entries display "3".
                            Text(
                                text = history.size.toString(),
                                color = ThemeColors.Primary,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
                // Clear all button
                if (history.isNotEmpty()) {
                    // Calls onClearAll directly. This code keeps no state of its own to reset.
                    TextButton(
                        onClick = onClearAll,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.textButtonColors(contentColor = ThemeColors.TextSecondary),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                    ) {
                        Text(text = strings.clearAll(), color = ThemeColors.TextSecondary)
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
            // The index passed to onItemRemove is the item's position in the list as it was
            // rendered. The caller must remove by that same order, and duplicate entries are told
            // apart only by their index.
            history.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable { onItemClick(item) }
                        .padding(horizontal = 4.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(ThemeColors.HistoryDot))
                    Spacer(Modifier.width(12.dp))
                    Icon(painter = painterResource(2131165303), contentDescription = null, modifier = Modifier.size(16.dp), tint = ThemeColors.TextSecondary)
                    Spacer(Modifier.width(10.dp))
                    // The weight makes the text take all space left over, which pushes the remove
                    // button to the right edge.
                    Text(text = item, modifier = Modifier.weight(1f), color = ThemeColors.TextPrimary, fontSize = 14.sp)
                    // A separate tap target from the row, so a tap here removes the entry without
                    // also triggering a search.
                    IconButton(
                        onClick = { onItemRemove(index) },
                        modifier = Modifier.size(28.dp).clip(CircleShape).background(ThemeColors.ChipBackground)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = strings.delete(),
                            modifier = Modifier.size(14.dp),
                            tint = ThemeColors.TextSecondary
                        )
                    }
                }
            }
        }
    }
}

// ─── Screen Content ───────────────────────────────────────────

@Composable
fun SearchContent(
    stats: FungusStats,
    searchHistory: List<String>,
    onSearchClick: (String) -> Unit,
    onHistoryRemove: (Int) -> Unit,
    onClearHistory: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Everything scrolls as one column with 14dp between children, so the top spacer adds to the
    // first gap rather than replacing it.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        StatsCard(stats = stats)
        // The whole history card is left out when there is no history, so the tag grid follows the
        // stats card directly.
        if (searchHistory.isNotEmpty()) {
            SearchHistory(
                history = searchHistory,
                onItemClick = onSearchClick,
                onItemRemove = onHistoryRemove,
                onClearAll = onClearHistory
            )
        }
        // Tags use the same callback as history items, so both lead to the same search action.
        FungusTagGrid(onTagClick = onSearchClick)
        // Extra space below the last card so it does not sit flush against the end of the scroll
        // area.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Shows the species count from stats, or fallback text when no usable count is present.
 */
@Composable
fun StatsCard(stats: FungusStats) {
    val strings = LocalStrings.current.strings
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Negative counts are treated as "not loaded yet"
        val speciesCount = stats.speciesCount?.takeIf { it >= 0L }

        Column(modifier = Modifier.padding(0.dp)) {
            // The coloured header rounds only its top corners to match the card's 16dp shape,
            // leaving the bottom edge square.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        ThemeColors.Primary,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                    )
                    .padding(horizontal = 20.dp, vertical = 18.dp)
            ) {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.Storage,
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            tint = ThemeColors.OnPrimary.copy(alpha = 0.9f)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = strings.speciesStatsTitle(),
                            color = ThemeColors.OnPrimary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // Bottom alignment lines up the smaller label with the base of the large count
                    // text.
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = strings.speciesCountLabel(),
                            color = ThemeColors.OnPrimary.copy(alpha = 0.8f),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        val statText = if (speciesCount != null) {
                            // The "%,d" format inserts grouping separators using the default
                            // locale, so 12345 shows as "12,345" in an English locale.
                            String.format("%,d", speciesCount)
                        } else {
                            "尚未获取统计"
                        }
                        // The fallback sentence uses 16sp so it fits on the row, while a real
                        // number is shown large at 32sp.
                        Text(
                            text = statText,
                            color = ThemeColors.OnPrimary,
                            fontSize = if (speciesCount == null) 16.sp else 32.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 1.sp
                        )
                    }
                }
            }
        }
    }
}

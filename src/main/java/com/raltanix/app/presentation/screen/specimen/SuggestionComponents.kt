/*
 * Renders two Compose pieces for a specimen search screen: a tinted row with a label icon and
 * text, and a card that lists species suggestions. The list card shows a title with a count badge,
 * then one clickable row for each of the first 15 suggestions, separated by thin dividers. Each
 * row picks its main name through caller-supplied key lambdas, falling back to a localized
 * placeholder. It adds an italic sub line and a family/genus line built from localized format
 * strings. Selection goes back through onSelect, and the only state held is the remembered click
 * lambda for each row.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import icons.labelIcon
import icons.speciesIcon
import app.text.AppStrings
import app.text.LocalStrings

/**
 * 标签图标 + 文本
 */
@Composable
internal fun IconLabel(text: String, modifier: Modifier = Modifier, highlight: Boolean = false, preferMono: Boolean = false) {
    // The highlight flag switches the surface color, the icon tint and the text color together, so
    // the three always change as one.
    Surface(
        modifier = modifier.fillMaxWidth().padding(top = 6.dp),
        shape = RoundedCornerShape(12.dp),
        color = if (highlight) ThemeColors.AccentContainer else ThemeColors.CardBackground
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = labelIcon(),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = if (highlight) ThemeColors.Accent else ThemeColors.SecondaryText
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = text,
                color = if (highlight) ThemeColors.Accent else ThemeColors.SecondaryText,
                fontFamily = if (preferMono) FontFamily.Monospace else null,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * 搜索建议列表，最多显示 15 条
 */
@Composable
internal fun SuggestionList(
    suggestions: List<SpeciesSuggestion>,
    onSelect: (SpeciesSuggestion) -> Unit,
    displayKey: (SpeciesSuggestion) -> String,
    subKey: (SpeciesSuggestion) -> String,
    modifier: Modifier = Modifier
) {
    // All visible labels come from this composition local, so providing a different LocalStrings
    // recomposes the title, count and family/genus formats.
    val strings: AppStrings = LocalStrings.current
    Card(
        modifier = modifier.fillMaxWidth().padding(top = 6.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        Column(Modifier.padding(horizontal = 14.dp, vertical = 12.dp), horizontalAlignment = Alignment.Start) {
            // 标题栏
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = labelIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ThemeColors.Accent
                    )
                    Spacer(Modifier.size(6.dp))
                    Text(
                        text = strings.suggestionsTitle,
                        color = ThemeColors.TitleText,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                // A 999.dp corner radius is far larger than the badge height, which gives the
                // count badge a fully rounded pill shape.
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = ThemeColors.AccentContainer
                ) {
                    // The count is rendered from the full suggestions list, not the 15 rows shown
                    // below, so with 20 suggestions renderCount receives all 20.
                    Text(
                        text = strings.renderCount(suggestions),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        color = ThemeColors.Accent,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // The loop below renders only the first 15 suggestions. Each row's click lambda is
            // remembered, keyed on onSelect and the suggestion, so the same lambda is reused
            // across recompositions until either of them changes.
            Spacer(Modifier.size(10.dp))
            // 结果列表
            suggestions.take(15).forEachIndexed { index, suggestion ->
                val onClick = remember(onSelect, suggestion) { { onSelect(suggestion) } }
                // 主行：图标 + 名称 + 副名称 + 科属
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = speciesIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = ThemeColors.SecondaryText
                    )
                    Spacer(Modifier.size(10.dp))
                    // Weight 1f gives the text column all width left after the 15.dp icon and the
                    // 10.dp spacer.
                    Column(Modifier.weight(1f)) {
                        // Blank means empty or whitespace only. If displayKey gives "" and subKey
                        // gives "Rosa", the main line shows "Rosa", and the sub line below also
                        // shows "Rosa". If both are blank, unnamedSpecies is shown.
                        val mainName = displayKey(suggestion).ifBlank {
                            subKey(suggestion).ifBlank { strings.unnamedSpecies }
                        }
                        Text(
                            text = mainName,
                            color = ThemeColors.PrimaryText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        val subName = subKey(suggestion)
                        // The sub line is skipped when subKey is blank, so a row can be one, two
                        // or three lines tall.
                        if (subName.isNotBlank()) {
                            Text(
                                text = subName,
                                color = ThemeColors.SecondaryText,
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Italic
                            )
                        }
                        // 科属
                        val familyFormat = strings.familyLabel
                        val genusFormat = strings.genusLabel
                        // The Chinese name wins. The Latin name is used only when the Chinese one
                        // is null or blank, and a blank Latin name also yields null, which omits
                        // that part.
                        val family = suggestion.familyChinese?.takeIf { it.isNotBlank() }
                            ?: suggestion.familyLatin?.takeIf { it.isNotBlank() }
                        val genus = suggestion.genusChinese?.takeIf { it.isNotBlank() }
                            ?: suggestion.genusLatin?.takeIf { it.isNotBlank() }
                        // listOfNotNull drops whichever part is missing. Each present name is
                        // passed through String.format on its localized label. With only a family,
                        // familyInfo is that single formatted label with no separator. With both,
                        // the two labels are joined as "family · genus".
                        val familyParts = listOfNotNull(
                            family?.let { familyFormat.format(it) },
                            genus?.let { genusFormat.format(it) }
                        )
                        val familyInfo = familyParts.joinToString(" · ")
                        // familyInfo is empty only when both family and genus are missing, and
                        // then no third line is drawn.
                        if (familyInfo.isNotBlank()) {
                            Text(
                                text = familyInfo,
                                color = ThemeColors.HintText,
                                fontSize = 11.sp
                            )
                        }
                    }
                }
                // Dividers go only between rows. With 20 suggestions the shown list's lastIndex is
                // 14, so rows 0 to 13 get a divider and row 14 does not. A single suggestion gets
                // none, and an empty list draws no rows at all.
                if (index < suggestions.take(15).lastIndex) {
                    HorizontalDivider(thickness = 0.5.dp, color = ThemeColors.AccentContainer)
                }
            }
        }
    }
}

/*
 * Draws the species-identification card used as a lazy list item: a Chinese-name field, a
 * Latin-name field, an optional badge row and an optional taxonomy block. Each name field can show
 * at most one status element beneath it. The card keeps no state of its own. Every value and
 * callback is fixed at construction. Edits leave through onChineseNameChange and
 * onLatinNameChange. A tapped suggestion from either list goes to the same onSuggestionSelected.
 * What is drawn changes only when an instance holding new values is invoked.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.component.LabeledTextField
import com.raltanix.app.presentation.screen.trade.LabeledValueRow
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * Acts as a composable function of LazyItemScope. Each invoke rebuilds the whole card from the
 * constructor values, in a fixed top-to-bottom order.
 */
internal class SpecimenIdentificationItem(
    private val isIdentified: Boolean,
    private val familyChinese: String,
    private val familyLatin: String,
    private val orderChinese: String,
    private val orderLatin: String,
    private val chineseName: String,
    private val onChineseNameChange: (String) -> Unit,
    private val showChineseSuggestions: Boolean,
    private val chineseSuggestions: List<SpeciesSuggestion>,
    private val onSuggestionSelected: (SpeciesSuggestion) -> Unit,
    private val isChineseSuggestionLoading: Boolean,
    private val latinName: String,
    private val onLatinNameChange: (String) -> Unit,
    private val showLatinSuggestions: Boolean,
    private val latinSuggestions: List<SpeciesSuggestion>,
    private val isLatinSuggestionLoading: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Everything below sits inside TitledCard's content in this order: the Chinese block, a
        // 12dp gap, the Latin block, then the badge and taxonomy sections when their conditions
        // hold.
        TitledCard("物种鉴定") {
            Column {
                LabeledTextField(
                    label = "物种中文名",
                    value = chineseName,
                    onValueChange = onChineseNameChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = "输入中文名可自动联想",
                )
                // when takes only the first true branch, so available suggestions hide the loading
                // text. If neither condition holds, nothing appears under the Chinese field.
                when {
                    showChineseSuggestions && chineseSuggestions.isNotEmpty() -> {
                        SuggestionList(
                            suggestions = chineseSuggestions,
                            onSelect = onSuggestionSelected,
                            displayKey = PrimaryTextSelector,
                            subKey = SecondaryTextSelector,
                        )
                    }

                    // The loading text also needs a non-blank name. Clearing the field therefore
                    // hides it even while isChineseSuggestionLoading is still true.
                    isChineseSuggestionLoading && chineseName.isNotBlank() -> {
                        IconLabel(
                            text = "正在匹配中文名和本地缓存…",
                            preferMono = true,
                        )
                    }
                }
            }

            Spacer(Modifier.height(12.dp))
            Column {
                LabeledTextField(
                    label = "拉丁学名",
                    value = latinName,
                    onValueChange = onLatinNameChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = "输入拉丁名可自动联想",
                )

                // The Latin block is checked in priority order: suggestions, then loading, then
                // the short-input hint. Only the first match is drawn.
                when {
                    // Chinese and Latin suggestions share onSuggestionSelected but use different
                    // display and sub-line selectors.
                    showLatinSuggestions && latinSuggestions.isNotEmpty() -> {
                        SuggestionList(
                            suggestions = latinSuggestions,
                            onSelect = onSuggestionSelected,
                            displayKey = SpeciesSuggestion::StringFieldOrEmpty,
                            subKey = ItemTextMapper(),
                        )
                    }

                    // The loading text is passed preferMono = true. The short-input hint below
                    // leaves preferMono at IconLabel's default.
                    isLatinSuggestionLoading && latinName.isNotBlank() -> {
                        IconLabel(
                            text = "正在匹配拉丁学名…",
                            preferMono = true,
                        )
                    }

                    // The hint shows only when no earlier branch matched and the trimmed text is
                    // shorter than 2 characters. For example, " P" is non-blank and trims to
                    // length 1, so the hint shows. "Pa" trims to length 2, so it does not.
                    latinName.isNotBlank() && latinName.trim().length < 2 -> {
                        IconLabel(
                            text = "拉丁名至少输 2 个字母再联想。",
                        )
                    }
                }
            }

            // The 10dp spacer sits inside the if, so an unidentified specimen adds no gap between
            // the Latin block and the taxonomy section.
            if (isIdentified) {
                Spacer(Modifier.height(10.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Badge marking that the names have been filled in
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(ThemeColors.BadgeBackground)
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "已填写名称",
                            color = ThemeColors.BadgeText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "请核对物种名称及分类信息",
                        color = ThemeColors.SecondaryText,
                        fontSize = 12.sp,
                    )
                }
            }

            // One non-empty field is enough to show the section. With familyChinese = "蔷薇科" and
            // the other three empty, the block appears and three cells read "--". The checks use
            // isNotEmpty, so a whitespace-only value counts as present and is shown as is.
            val hasTaxonomy =
                familyChinese.isNotEmpty() ||
                    familyLatin.isNotEmpty() ||
                    orderChinese.isNotEmpty() ||
                    orderLatin.isNotEmpty()
            if (hasTaxonomy) {
                Spacer(Modifier.height(10.dp))
                // The divider is framed by 10dp spacers on both sides, separating auto-filled data
                // from the editable fields above.
                HorizontalDivider(color = ThemeColors.DividerColor)
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "分类信息（自动填充）",
                    color = ThemeColors.SecondaryText,
                    fontSize = 12.sp,
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // ifEmpty swaps an empty value for "--", so every cell keeps its label and a
                    // visible placeholder.
                    LabeledValueRow(
                        label = "科（中文）",
                        value = familyChinese.ifEmpty { "--" },
                        modifier = Modifier.weight(1f, fill = true),
                    )
                    LabeledValueRow(
                        label = "科（拉丁）",
                        value = familyLatin.ifEmpty { "--" },
                        modifier = Modifier.weight(1f, fill = true),
                    )
                }
                Spacer(Modifier.height(6.dp))
                // The order row repeats the family row's layout, with a 6dp gap between the two
                // rows.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    LabeledValueRow(
                        label = "目（中文）",
                        value = orderChinese.ifEmpty { "--" },
                        modifier = Modifier.weight(1f, fill = true),
                    )
                    LabeledValueRow(
                        label = "目（拉丁）",
                        value = orderLatin.ifEmpty { "--" },
                        modifier = Modifier.weight(1f, fill = true),
                    )
                }
            }
        }
    }
}

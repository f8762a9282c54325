/*
 * Draws the specimen card part of the form: a title, Chinese and Latin name fields with suggestion
 * lists, then two rows for family and order names in Chinese and Latin. Every value lives in a
 * MutableState passed in by the caller. Each field reads its state on recomposition, and its
 * change handler writes back to that same state. Both name fields and both suggestion lists share
 * one request tracker, one job reference and the loading, list and visibility flags, so typing in
 * either field or picking a suggestion acts on the same suggestion state. Under each name field,
 * at most one of these shows: the suggestion list, a loading label or, for Latin only, a length
 * hint.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.component.LabeledTextField
import com.raltanix.app.presentation.component.TitleText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.text.SpecimenFormStrings

/**
 * All rendered state arrives through the constructor. The caller owns it, and this class keeps no
 * state of its own between calls.
 */
class CardFormContent(
    private val s: SpecimenFormStrings,
    private val chineseName: MutableState<String>,
    private val suggestionRequestGate: LatestRequestTracker,
    private val suggestionJobRef: MutableState<Job?>,
    private val coroutineScope: CoroutineScope,
    private val isChineseSuggestionLoading: MutableState<Boolean>,
    private val isLatinSuggestionLoading: MutableState<Boolean>,
    private val chineseSuggestions: MutableState<List<SpeciesSuggestion>>,
    private val latinSuggestions: MutableState<List<SpeciesSuggestion>>,
    private val showChineseSuggestions: MutableState<Boolean>,
    private val showLatinSuggestions: MutableState<Boolean>,
    private val context: Context,
    private val latinName: MutableState<String>,
    private val familyChinese: MutableState<String>,
    private val familyLatin: MutableState<String>,
    private val orderChinese: MutableState<String>,
    private val orderLatin: MutableState<String>
) {
    // Content of the specimen card; the receiving card scope is not used.
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The outer column fills the width with 20dp side padding and 16dp top and bottom padding.
        // Children stack from the top, aligned to the start edge.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(title = s.cardFrontSection())

            Spacer(modifier = Modifier.height(14.dp))

            // 中文名 + 联想
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This change handler is built anew on every recomposition, unlike the remembered
                // family and order handlers below. Besides chineseName and the suggestion flags,
                // it is also given latinName.
                LabeledTextField(
                    value = chineseName.value,
                    onValueChange = ChineseNameChangeHandler2(
                        chineseName = chineseName,
                        suggestionRequestGate = suggestionRequestGate,
                        suggestionJobRef = suggestionJobRef,
                        coroutineScope = coroutineScope,
                        isChineseSuggestionLoading = isChineseSuggestionLoading,
                        isLatinSuggestionLoading = isLatinSuggestionLoading,
                        chineseSuggestions = chineseSuggestions,
                        latinSuggestions = latinSuggestions,
                        showChineseSuggestions = showChineseSuggestions,
                        showLatinSuggestions = showLatinSuggestions,
                        context = context,
                        latinName = latinName
                    ),
                    label = s.cardFront(),
                    modifier = Modifier.fillMaxWidth()
                )

                // The list needs both the visibility flag and at least one suggestion. If the flag
                // is on but the list is empty, control falls through to the loading branch.
                if (showChineseSuggestions.value && chineseSuggestions.value.isNotEmpty()) {
                    // Picks from the Chinese list go to SuggestionTriggerAction, while the Latin
                    // list below uses SuggestionSelectHandler. Both receive the same tracker, job
                    // reference, both names and the family and order states.
                    SuggestionList(
                        suggestions = chineseSuggestions.value,
                        onSelect = SuggestionTriggerAction(
                            suggestionRequestGate = suggestionRequestGate,
                            suggestionJobRef = suggestionJobRef,
                            chineseName = chineseName,
                            latinName = latinName,
                            familyChinese = familyChinese,
                            familyLatin = familyLatin,
                            orderChinese = orderChinese,
                            orderLatin = orderLatin,
                            showChineseSuggestions = showChineseSuggestions,
                            showLatinSuggestions = showLatinSuggestions,
                            isChineseSuggestionLoading = isChineseSuggestionLoading,
                            isLatinSuggestionLoading = isLatinSuggestionLoading
                        ),
                        displayKey = speciesChineseName,
                        subKey = SuggestionTextSelector
                    )
                } else if (isChineseSuggestionLoading.value && chineseName.value.isNotBlank()) {
                    // The searching label needs both a loading flag and non-whitespace text, so
                    // clearing the field hides it even while loading is still flagged.
                    IconLabel(
                        text = s.searching(),
                        highlight = true
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // 拉丁名 + 联想
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This mirrors the Chinese field: the handler is given chineseName alongside
                // latinName, and takes the coroutine scope under the parameter name scope.
                LabeledTextField(
                    value = latinName.value,
                    onValueChange = LatinNameChangeHandler2(
                        latinName = latinName,
                        suggestionRequestGate = suggestionRequestGate,
                        suggestionJobRef = suggestionJobRef,
                        scope = coroutineScope,
                        isChineseSuggestionLoading = isChineseSuggestionLoading,
                        isLatinSuggestionLoading = isLatinSuggestionLoading,
                        chineseSuggestions = chineseSuggestions,
                        latinSuggestions = latinSuggestions,
                        showChineseSuggestions = showChineseSuggestions,
                        showLatinSuggestions = showLatinSuggestions,
                        context = context,
                        chineseName = chineseName
                    ),
                    label = s.cardLatin(),
                    modifier = Modifier.fillMaxWidth()
                )

                if (showLatinSuggestions.value && latinSuggestions.value.isNotEmpty()) {
                    // Rows here are labelled through TextOrEmptySelector and NullToEmptyMapper,
                    // instead of the speciesChineseName and SuggestionTextSelector used for the
                    // Chinese list.
                    SuggestionList(
                        suggestions = latinSuggestions.value,
                        onSelect = SuggestionSelectHandler(
                            suggestionRequestGate = suggestionRequestGate,
                            suggestionJobRef = suggestionJobRef,
                            chineseName = chineseName,
                            latinName = latinName,
                            familyChinese = familyChinese,
                            familyLatin = familyLatin,
                            orderChinese = orderChinese,
                            orderLatin = orderLatin,
                            showChineseSuggestions = showChineseSuggestions,
                            showLatinSuggestions = showLatinSuggestions,
                            isChineseSuggestionLoading = isChineseSuggestionLoading,
                            isLatinSuggestionLoading = isLatinSuggestionLoading
                        ),
                        displayKey = TextOrEmptySelector,
                        subKey = NullToEmptyMapper
                    )
                } else if (isLatinSuggestionLoading.value && latinName.value.isNotBlank()) {
                    IconLabel(
                        text = s.matchingLatin(),
                        highlight = true
                    )
                } else if (latinName.value.isNotBlank() && latinName.value.trim().length < 2) {
                    IconLabel(
                        text = s.enterAtLeastTwoChars()
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // 科分类名（中 / 拉丁 两列）
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Modifier.weight(1f) on each field splits the row's width equally, with 10dp
                // between them. Because remember is keyed on the state object, one handler
                // instance is kept across recompositions, and a new one is made only when a
                // different state object is passed in.
                LabeledTextField(
                    value = familyChinese.value,
                    onValueChange = remember(familyChinese) { FamilyNameInputHandler(familyChinese) },
                    label = s.familyLabel() + s.chineseSuffix(),
                    modifier = Modifier.weight(1f)
                )
                // The Latin family field follows the same pattern, with its handler remembered
                // against familyLatin.
                LabeledTextField(
                    value = familyLatin.value,
                    onValueChange = remember(familyLatin) { FamilyLatinUpdater(familyLatin) },
                    label = s.familyLabel() + s.latinSuffix(),
                    modifier = Modifier.weight(1f)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // 目分类名（中 / 拉丁 两列）
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The order row repeats the family layout: equal-weight Chinese and Latin fields,
                // each with its handler remembered per state object.
                LabeledTextField(
                    value = orderChinese.value,
                    onValueChange = remember(orderChinese) { OrderChineseUpdater(orderChinese) },
                    label = s.orderLabel() + s.chineseSuffix(),
                    modifier = Modifier.weight(1f)
                )
                LabeledTextField(
                    value = orderLatin.value,
                    onValueChange = remember(orderLatin) { OrderLatinChangeHandler(orderLatin) },
                    label = s.orderLabel() + s.latinSuffix(),
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

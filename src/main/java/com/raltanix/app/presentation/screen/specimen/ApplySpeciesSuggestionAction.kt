/*
 * Applies a chosen species suggestion to the form's shared Compose states and closes the
 * suggestion lookup: it first retires pending requests, then merges names and taxonomy, and then
 * hides both lists and both spinners.
 */
package com.raltanix.app.presentation.screen.specimen

import kotlinx.coroutines.Job

/** 应用一条智能补全建议 */
class ApplySpeciesSuggestionAction(
    private val suggestionRequestGate: LatestRequestTracker,
    private val suggestionJobRef: androidx.compose.runtime.MutableState<Job?>,
    private val chineseName: androidx.compose.runtime.MutableState<String>,
    private val latinName: androidx.compose.runtime.MutableState<String>,
    private val familyChinese: androidx.compose.runtime.MutableState<String>,
    private val familyLatin: androidx.compose.runtime.MutableState<String>,
    private val orderChinese: androidx.compose.runtime.MutableState<String>,
    private val orderLatin: androidx.compose.runtime.MutableState<String>,
    private val isIdentified: androidx.compose.runtime.MutableState<Boolean>,
    private val showChineseSuggestions: androidx.compose.runtime.MutableState<Boolean>,
    private val showLatinSuggestions: androidx.compose.runtime.MutableState<Boolean>,
    private val isChineseSuggestionLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val isLatinSuggestionLoading: androidx.compose.runtime.MutableState<Boolean>,
) : (SpeciesSuggestion) -> Unit {
    override fun invoke(suggestion: SpeciesSuggestion) {
        // Advances the shared request id before cancelling, so any request issued earlier no
        // longer holds the latest id.
        suggestionRequestGate.latestRequestId.incrementAndGet()
        suggestionJobRef.value?.cancel()
        // A null name keeps what is already typed, but below a null family or order clears to
        // empty. For example, a suggestion with only latinName keeps the Chinese name and blanks
        // all four taxonomy fields.
        chineseName.value = suggestion.chineseName ?: chineseName.value
        latinName.value = suggestion.latinName ?: latinName.value
        familyChinese.value = suggestion.familyChinese ?: ""
        familyLatin.value = suggestion.familyLatin ?: ""
        orderChinese.value = suggestion.orderChinese ?: ""
        orderLatin.value = suggestion.orderLatin ?: ""
        // Reads the values just merged, so identified is true when either name is non-empty.
        isIdentified.value = chineseName.value.isNotEmpty() || latinName.value.isNotEmpty()
        showChineseSuggestions.value = false
        showLatinSuggestions.value = false
        isChineseSuggestionLoading.value = false
        isLatinSuggestionLoading.value = false
    }
}

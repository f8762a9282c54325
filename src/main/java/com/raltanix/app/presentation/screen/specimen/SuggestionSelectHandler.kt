/*
 * Turns a chosen species suggestion into a call to resetFormFromDraft, passing the suggestion as
 * suggestionDraft. The call also receives the name and taxonomy fields, the suggestion visibility
 * and loading flags, the latest-request gate and the job reference.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

/**
 * Its type matches the onSelect callback of SuggestionClickAction, so one instance can serve every
 * suggestion row.
 */
class SuggestionSelectHandler(
    private val suggestionRequestGate: LatestRequestTracker,
    private val suggestionJobRef: MutableState<Job?>,
    private val chineseName: MutableState<String>,
    private val latinName: MutableState<String>,
    private val familyChinese: MutableState<String>,
    private val familyLatin: MutableState<String>,
    private val orderChinese: MutableState<String>,
    private val orderLatin: MutableState<String>,
    private val showChineseSuggestions: MutableState<Boolean>,
    private val showLatinSuggestions: MutableState<Boolean>,
    private val isChineseSuggestionLoading: MutableState<Boolean>,
    private val isLatinSuggestionLoading: MutableState<Boolean>
) : Function1<SpeciesSuggestion, Unit> {
    override fun invoke(it: SpeciesSuggestion) {
        // Every argument except the suggestion is a holder captured at construction, so the call
        // works on the screen's live state rather than on copies.
        resetFormFromDraft(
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
            isLatinSuggestionLoading = isLatinSuggestionLoading,
            suggestionDraft = it
        )
    }
}

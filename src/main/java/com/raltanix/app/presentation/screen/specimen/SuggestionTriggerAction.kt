/*
 * Works as a function that takes a picked SpeciesSuggestion. It passes the request tracker, the
 * job holder, the six name and taxonomy fields, the two visibility flags, the two loading flags
 * and the suggestion to resetFormFromDraft. The argument order matters: the states are passed by
 * position, and many of them share a type, so swapping two would not be caught by the compiler.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class SuggestionTriggerAction(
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
) : ((SpeciesSuggestion) -> Unit) {
    /**
     * The object keeps no state of its own, so every call forwards the same state holders and only
     * the suggestion changes.
     */
    override operator fun invoke(suggestion: SpeciesSuggestion) {
        resetFormFromDraft(
            suggestionRequestGate,
            suggestionJobRef,
            chineseName,
            latinName,
            familyChinese,
            familyLatin,
            orderChinese,
            orderLatin,
            showChineseSuggestions,
            showLatinSuggestions,
            isChineseSuggestionLoading,
            isLatinSuggestionLoading,
            suggestion
        )
    }
}

/*
 * Handles edits to the Latin name field. It stores the new text, then starts a species suggestion
 * search for that text, passing the shared loading, result and visibility states.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class LatinNameChangeHandler2(
    private val latinName: MutableState<String>,
    private val suggestionRequestGate: LatestRequestTracker,
    private val suggestionJobRef: MutableState<Job?>,
    private val scope: CoroutineScope,
    private val isChineseSuggestionLoading: MutableState<Boolean>,
    private val isLatinSuggestionLoading: MutableState<Boolean>,
    private val chineseSuggestions: MutableState<List<SpeciesSuggestion>>,
    private val latinSuggestions: MutableState<List<SpeciesSuggestion>>,
    private val showChineseSuggestions: MutableState<Boolean>,
    private val showLatinSuggestions: MutableState<Boolean>,
    private val context: Context,
    private val chineseName: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Written before the search starts, so the field shows the typed text while suggestions
        // are still pending.
        latinName.value = value
        // The two mutableStateOf(null) arguments are new states made on each call and kept nowhere
        // here, so anything the search writes into them is dropped once it returns.
        searchSpeciesSuggestions(
            suggestionRequestGate, suggestionJobRef, scope,
            isChineseSuggestionLoading, isLatinSuggestionLoading,
            chineseSuggestions, latinSuggestions,
            showChineseSuggestions, showLatinSuggestions,
            context, mutableStateOf(null), mutableStateOf(null),
            value, false,
        )
    }
}

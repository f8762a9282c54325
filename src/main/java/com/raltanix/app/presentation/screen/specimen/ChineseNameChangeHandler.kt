/*
 * Handles edits to the Chinese name field: stores the new text, recomputes whether the specimen
 * counts as identified, then starts a species suggestion search for that text. All shared screen
 * state is passed in at construction, so one instance serves every keystroke.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.mutableStateOf
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ChineseNameChangeHandler(
    private val chineseName: MutableState<String>,
    private val latinName: MutableState<String>,
    private val isIdentified: MutableState<Boolean>,
    private val suggestionRequestGate: LatestRequestTracker,
    private val suggestionJobRef: MutableState<Job?>,
    private val scope: CoroutineScope,
    private val isChineseSuggestionLoading: MutableState<Boolean>,
    private val isLatinSuggestionLoading: MutableState<Boolean>,
    private val chineseSuggestions: MutableState<List<SpeciesSuggestion>>,
    private val latinSuggestions: MutableState<List<SpeciesSuggestion>>,
    private val showChineseSuggestions: MutableState<Boolean>,
    private val showLatinSuggestions: MutableState<Boolean>,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(value: String) {
        chineseName.value = value
        // Either name keeps the specimen identified: clearing the Chinese name while the Latin
        // name is "Rosa" leaves the flag true.
        isIdentified.value = value.isNotEmpty() || latinName.value.isNotEmpty()
        // Two new null-holding states are built on every call and not kept by this handler, and
        // the trailing true is passed for the Chinese field.
        searchSpeciesSuggestions(
            suggestionRequestGate, suggestionJobRef, scope, isChineseSuggestionLoading, isLatinSuggestionLoading,
            chineseSuggestions, latinSuggestions, showChineseSuggestions, showLatinSuggestions, context,
            mutableStateOf(null), mutableStateOf(null), value, true,
        )
    }
}

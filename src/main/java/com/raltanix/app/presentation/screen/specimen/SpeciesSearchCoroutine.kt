/*
 * Fetches species name suggestions for one keyword, either Chinese or Latin, and writes them into
 * the matching suggestion-list state. It raises the chosen loading flag, waits briefly and queries
 * the repository on the IO dispatcher. It then discards the result if the coroutine was cancelled,
 * a newer request generation exists, or the field text no longer equals the keyword.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

suspend fun SpeciesSearchCoroutine(
    isChinese: Boolean,
    context: Context,
    keyword: String,
    suggestionRequestGate: LatestRequestTracker,
    requestGeneration: Long,
    chineseSuggestionLoading: MutableState<Boolean>,
    latinSuggestionLoading: MutableState<Boolean>,
    chineseName: MutableState<String>,
    latinName: MutableState<String>,
    chineseSuggestions: MutableState<List<SpeciesSuggestion>>,
    showChineseSuggestionList: MutableState<Boolean>,
    latinSuggestions: MutableState<List<SpeciesSuggestion>>,
    showLatinSuggestionList: MutableState<Boolean>,
) {
    if (isChinese) {
        setSaveInProgress(chineseSuggestionLoading, true)
        // delay is cancellable, so a cancellation during this 200 ms pause skips the query
        // entirely.
        kotlinx.coroutines.delay(200)
        val result = withContext(kotlinx.coroutines.Dispatchers.IO) {
            SpecimenRepository.species(context, keyword, true)
        }
        // Throws if the coroutine was cancelled while the query ran, so a cancelled search never
        // writes any state.
        coroutineContext.ensureActive()
        // A stale generation returns before any state is written.
        if (!suggestionRequestGate.isLatest(requestGeneration)) return
        // For example, if the search was for "ros" but the field now reads "rosa", nothing is
        // written, not even the loading flag.
        if (keyword == chineseName.value) {
            chineseSuggestions.value = result
            // The list is shown only when at least one suggestion came back.
            showChineseSuggestionList.value = result.isNotEmpty()
            setSaveInProgress(chineseSuggestionLoading, false)
        }
    } else {
        setUploadInProgress(latinSuggestionLoading, true)
        kotlinx.coroutines.delay(200)
        val result = withContext(kotlinx.coroutines.Dispatchers.IO) {
            SpecimenRepository.species(context, keyword, false)
        }
        coroutineContext.ensureActive()
        if (!suggestionRequestGate.isLatest(requestGeneration)) return
        if (keyword == latinName.value) {
            latinSuggestions.value = result
            showLatinSuggestionList.value = result.isNotEmpty()
            setUploadInProgress(latinSuggestionLoading, false)
        }
    }
}

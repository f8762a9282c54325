package com.raltanix.app.presentation.screen.fungus

import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Cancelling this job during the delay stops it before any lookup runs.
 */
internal suspend fun FungusSearchViewModel.loadSuggestions(normalized: String) {
    delay(600) // debounce
    val result = try {
        suggestionsFunction(normalized)
    } catch (e: CancellationException) {
        throw e // rethrow — this is normal coroutine cancellation
    } catch (e: Exception) {
        Timber.w(e, "loadSuggestions failed: %s", normalized)
        // A failed lookup yields an empty suggestion list rather than an error.
        emptyList()
    }
    // Only update if keyword still matches (user didn't clear/change)
    if (normalized == keywordInput.trim()) {
        suggestions = result
    }
}

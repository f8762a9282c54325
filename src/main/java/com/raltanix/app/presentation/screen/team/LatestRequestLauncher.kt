/*
 * Runs a fetch in a coroutine so that only the most recently launched request delivers callbacks.
 * Each launch bumps generation and cancels the previous job. The coroutine captures a ticket that
 * is compared with generation before it calls onResult, onFailure or onFinished.
 */
package com.raltanix.app.presentation.screen.team

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

internal class LatestRequestLauncher {
    var generation = 0L
    var job: Job? = null
    val currentJob: Job? get() = job

    fun isCurrent(ticket: Long): Boolean = ticket == generation

    fun <T> launchLatest(
        scope: CoroutineScope,
        fetch: suspend () -> T,
        onResult: (T) -> Unit,
        onFailure: (Exception) -> Unit,
        onFinished: () -> Unit
    ) {
        generation += 1
        job?.cancel()
        job = null
        // The ticket is taken after the increment. For example, a second call moves generation
        // from 1 to 2, so the first job's ticket 1 no longer matches and its callbacks are
        // skipped.
        val ticket = generation
        job = scope.launch {
            try {
                val result = fetch()
                currentCoroutineContext().ensureActive()
                if (isCurrent(ticket)) {
                    onResult(result)
                }
            } catch (error: CancellationException) {
                // Rethrown so that cancellation is never reported through onFailure.
                throw error
            } catch (error: Exception) {
                if (isCurrent(ticket)) {
                    onFailure(error)
                }
            } finally {
                if (isCurrent(ticket)) {
                    onFinished()
                }
            }
        }
    }
}

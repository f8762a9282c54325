package com.raltanix.app.presentation.screen.team

import app.model.Specimen
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

/**
 * Loads the stats pages after page 1, at most up to page 10, and updates the totals after each page.
 */
suspend fun TeamDashboardViewModel.computeLocalStatsContinuation(
    page1: List<Specimen>,
    totalPagesNow: Int,
    statsTeamId: Int,
    total: Int,
) {
    val loaded = page1.toMutableList()
    // Caps loading at ten pages of 50, so at most 500 specimens are counted, even if more pages
    // are reported.
    val pageMax = minOf(totalPagesNow, 10)
    for (pg in 2..pageMax) {
        val specimenResult =
            specimenRepository.getTeamSpecimensForceRefresh(statsTeamId, pg, 50, null)
        // A failed page ends the loop, and the totals keep what earlier pages gave.
        val result = specimenResult.getOrNull() ?: break
        // Checked after the fetch, so a cancelled caller never sees totals updated from a late
        // page.
        coroutineContext.ensureActive()
        loaded.addAll(result.items)
        updatePagination(total, loaded)
        if (loaded.size < total) {
            if (pg < pageMax) delay(300)
        } else {
            break
        }
    }
}

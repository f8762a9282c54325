/*
 * Two-argument composable lambda that hands ComposeHelpers.emit the composer, the changed value
 * with bit 0 set, and a block calling SeasonChart on the stored seasons list.
 */
package com.raltanix.app.presentation.screen.dashboard

import util.ComposeHelpers
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class SeasonListContentLambda(
    private val changed: Int,
    private val seasons: List<SeasonCountItem>,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        ComposeHelpers.emit(p1!!, changed or 1) { SeasonChart(seasons) }
    }
}

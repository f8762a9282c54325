/*
 * Captures eight statistics values in a no-argument composable that renders StatisticsSection with
 * them; avgPerMember arrives as a preformatted string while the counts stay integers.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composable

internal class TeamStatsLambda(
    private val actualMemberCount: Int,
    private val totalSpecimens: Int,
    private val identifiedCount: Int,
    private val unidentifiedCount: Int,
    private val failedCount: Int,
    private val avgPerMember: String,
    private val loadedCount: Int,
    private val complete: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StatisticsSection(actualMemberCount, totalSpecimens, identifiedCount, unidentifiedCount, failedCount, avgPerMember, loadedCount, complete)
    }
}

/*
 * Renders the header item of the team dashboard list. When the view model holds a stats message,
 * it shows that message in the error colour with a retry button. Otherwise it shows the statistics
 * section, built from the counts passed in plus the view model's pageCount and hasNextPage.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function1

class TeamHeaderItem(
    private val vm: TeamDashboardViewModel,
    private val actualMemberCount: Int,
    private val totalSpecimens: Int,
    private val identifiedCount: Int,
    private val unidentifiedCount: Int,
    private val failedCount: Int,
    private val avgPerMember: String,
    private val teamId: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A non-empty statsMessage means the stats failed to load, while an empty string means the
        // statistics are shown.
        if (vm.statsMessage.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = vm.statsMessage, color = ThemeColors.errorText)
                // Retry reloads the dashboard for teamId through JoinTeamAction, and the button
                // label comes from TeamScreenLambdas.
                Button(onClick = JoinTeamAction(vm, teamId), content = TeamScreenLambdas.retryLoadStatsLambda)
            }
        } else {
            // The counts and average are fixed when the item is constructed, so new numbers need a
            // new TeamHeaderItem; only pageCount and hasNextPage are read from vm at each
            // composition.
            StatisticsSection(
                actualMemberCount,
                totalSpecimens,
                identifiedCount,
                unidentifiedCount,
                failedCount,
                avgPerMember,
                vm.pageCount,
                vm.hasNextPage
            )
        }
    }
}

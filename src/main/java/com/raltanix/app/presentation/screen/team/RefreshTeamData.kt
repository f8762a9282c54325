/*
 * Reloads a team and its member lists inside viewModelScope, fetching both concurrently and
 * writing team, members and memberSummaries only from successful responses; failures other than
 * cancellation are only logged.
 */
package com.raltanix.app.presentation.screen.team

import androidx.lifecycle.viewModelScope
import com.raltanix.app.data.remote.ApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger

internal fun TeamDashboardViewModel.refreshTeamData(teamId: Int) {
    viewModelScope.launch {
        try {
            // 并行拉取团队详情和成员列表
            val (teamResponse, membersResponse) = coroutineScope {
                val teamDeferred = async { ApiClient.getApiService().getTeam(teamId) }
                val membersDeferred = async { ApiClient.getApiService().getTeamMembers(teamId) }
                // If either request throws, coroutineScope cancels the other and rethrows, so
                // nothing is assigned.
                teamDeferred.await() to membersDeferred.await()
            }
            if (teamResponse.isSuccessful) {
                team = teamResponse.body()?.data
            }

            // The team is stored first so the member fallback below reads the freshly loaded
            // team, if that request succeeded.
            if (membersResponse.isSuccessful) {
                val dto = membersResponse.body()?.data
                if (dto != null) {
                    // Null members fall back to the team's list, or to empty when team is null.
                    members = dto.members ?: team?.members.orEmpty()
                    memberSummaries = dto.pending.orEmpty()
                }
            }
        } catch (e: Exception) {
            // Rethrowing lets the coroutine end normally when viewModelScope is cancelled.
            if (e is CancellationException) throw e
            Logger.e(e, "refreshTeamData error")
        }
    }
}

/*
 * Loads the signed-in user's team status for a team list screen and exposes it as Compose state.
 * loadTeams fetches the user's own team and the full team list in parallel, then settles on one
 * TeamState. It uses the team from the first call if one comes back. Otherwise it looks for a team
 * in the list that the current user leads or created, and failing that uses the list itself or
 * Empty. Any exception becomes Error with its message. Every state holder uses neverEqualPolicy,
 * so writing an equal value still notifies readers.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Team
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.TeamRepository
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 团队列表 ViewModel
 */
class TeamListFastViewModel : ViewModel() {

    sealed class TeamState {
        object Loading : TeamState()
        data class HasTeam(val team: Team) : TeamState()
        data class NoTeam(val teams: List<Team>) : TeamState()
        data class Error(val message: String) : TeamState()
        object Empty : TeamState()
    }

    val teamState = mutableStateOf<TeamState>(TeamState.Loading, neverEqualPolicy())

    val loading = mutableStateOf(false, neverEqualPolicy())
    val searchText = mutableStateOf("", neverEqualPolicy())
    val refreshing = mutableStateOf(false, neverEqualPolicy())

    internal val repository = TeamRepository()
    val teams = mutableStateOf(emptyList<Team>(), neverEqualPolicy())

    private var loadJob: Job? = null
    fun setLoading(v: Boolean) { loading.value = v }

    fun loadTeams() {
        // A call made while a load is still running is ignored rather than queued, so the running
        // request's outcome stands.
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            teamState.value = TeamState.Loading
            try {
                // coroutineScope makes a failure in either request cancel the other and rethrow
                // here, which lands in the catch below.
                val (myTeamResponse, listResponse) = coroutineScope {
                    val myTeamDeferred = async { ApiClient.apiService.getMyTeam() }
                    val teamsDeferred = async { ApiClient.apiService.getTeams() }

                    // Both requests are awaited before either result is inspected
                    myTeamDeferred.await() to teamsDeferred.await()
                }
                // A successful response whose body or data is null falls through to the list-based
                // search instead of ending here.
                if (myTeamResponse.isSuccessful) {
                    val team = myTeamResponse.body()?.data
                    if (team != null) {
                        teamState.value = TeamState.HasTeam(team)
                        return@launch
                    }
                }

                val teamList = if (listResponse.isSuccessful) {
                    listResponse.body()?.data?.items ?: emptyList()
                } else emptyList()

                // With no signed-in user id the list is not searched, so the result is NoTeam, or
                // Empty when the list is empty.
                val userId = AuthManager.user?.id
                val myTeam = if (userId != null) teamList.find { team ->
                    team.leaderId == userId || team.creatorId == userId || team.leader?.id == userId
                } else null

                if (myTeam != null) {
                    teamState.value = TeamState.HasTeam(myTeam)
                } else {
                    // teams is written only on this path; when the user's team is found, teams
                    // keeps its previous value.
                    teams.value = teamList
                    teamState.value = if (teamList.isEmpty()) TeamState.Empty else TeamState.NoTeam(teamList)
                }
            } catch (e: Exception) {
                Logger.error(e, "loadTeams failed")
                teamState.value = TeamState.Error("加载失败: ${e.message}")
            }
        }
    }
}

/** The names under which pieces reach the team list view model. */
typealias TeamListViewModel = TeamListFastViewModel
typealias TeamSearchViewModel = TeamListFastViewModel

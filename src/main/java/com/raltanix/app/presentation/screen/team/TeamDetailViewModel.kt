/*
 * Holds the Compose state for a team detail screen: the team, members, pending members, paged
 * specimens and UI flags. loadTeamData fetches the team and then its members, falls back to the
 * team's embedded member list, and then decides whether the user may see the team. loadSpecimens
 * fetches one page through LatestRequestLauncher, either replacing the list or appending to it
 * without duplicate ids. The member actions wrap callback-style helpers and return the last text
 * they report. joinTeam reloads both data sets after a successful join.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Specimen
import app.model.Team
import app.model.TeamMember
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.Result
import com.raltanix.app.data.repository.TeamRepository
import kotlinx.coroutines.launch
import logging.Logger

class TeamDetailViewModel : ViewModel() {
    val repository = TeamRepository()
    private val launcher = LatestRequestLauncher()

    val team = mutableStateOf<Team?>(null)
    val members = mutableStateOf<List<TeamMember>>(emptyList())
    val specimens = mutableStateOf<List<Specimen>>(emptyList())
    val loading = mutableStateOf(true)
    val errorMessage = mutableStateOf("")

    val searchInput = mutableStateOf("")
    val keyword = mutableStateOf("")

    val selectedSpecimen = mutableStateOf<Specimen?>(null)

    val currentPage = mutableIntStateOf(1)
    val pageCount = mutableIntStateOf(1)
    val totalCount = mutableIntStateOf(0)
    val specimensLoading = mutableStateOf(false)
    val pullRefreshing = mutableStateOf(false)
    val showSheet = mutableStateOf(false)
    val pendingKeyword = mutableStateOf("")
    val editing = mutableStateOf(false)
    val selectedTab = mutableStateOf<Int?>(null)
    val selectedSpecimenId = mutableStateOf<String?>(null)
    val memberList = mutableStateOf<List<TeamMember>>(emptyList())
    val accessDenied = mutableStateOf(false)
    val showInviteSheet = mutableStateOf(false)
    val isInviting = mutableStateOf(false)
    val memberToRemove = mutableStateOf<TeamMember?>(null)
    var selectedMember by mutableStateOf<TeamMember?>(null)
    val nameFilter = mutableStateOf("")

    /**
     * Read once when the view model is created, so later sign-in changes are not reflected.
     */
    val currentUserId: Int? = AuthManager.user?.id
    /**
     * True only when the signed-in user's isAdmin() returns true; loadTeamData skips its access
     * check when this is true.
     */
    val currentUserIsMember: Boolean = AuthManager.user?.isAdmin() == true

    fun loadSpecimens(teamId: Int, page: Int, reset: Boolean) {
        // Load-more calls are dropped while a load is flagged or the launcher's job is active;
        // reset calls always go ahead.
        if (!reset && (specimensLoading.value || launcher.currentJob?.isActive == true)) return
        // Clears only this function's own failure text, so other errors stay visible.
        if (errorMessage.value.contains("标本加载失败")) setErrorMessage("")
        // A blank keyword is sent as null rather than as an empty search.
        val kw = keyword.value.takeIf { it.isNotBlank() }
        if (reset) {
            currentPage.intValue = 1
            specimens.value = emptyList()
        }
        // Only load-more fetches raise this flag, so a reset fetch is blocked only by the
        // active-job check.
        specimensLoading.value = !reset
        launcher.launchLatest(
            scope = viewModelScope,
            fetch = {
                ApiClient.getApiService().getTeamSpecimensWithCacheControl(
                    teamId = teamId, page = page, pageSize = 50, search = kw,
                    cacheControl = "no-cache, no-store, must-revalidate"
                )
            },
            onResult = { response ->
                val body = response.body()
                if (response.isSuccessful && body != null && body.success) {
                    val newList = body.data?.items ?: emptyList()
                    // distinctBy keeps the first occurrence, so items already shown win; existing
                    // ids [1,2] plus a page [2,3] give [1,2,3].
                    specimens.value = if (reset) newList.distinctBy { it.id } else (specimens.value + newList).distinctBy { it.id }
                    // When data is missing, this falls back to one page and zero items.
                    currentPage.intValue = page; pageCount.intValue = body.data?.pages ?: 1; totalCount.intValue = body.data?.total ?: 0
                } else {
                    // A non-2xx status, a null body and success=false all give the same text,
                    // which the check above later recognises and clears.
                    setErrorMessage("标本加载失败，请重试")
                }
            },
            onFailure = { e -> Logger.e(e, "TeamDetail: loadSpecimens error"); setErrorMessage("标本加载失败，请重试") },
            onFinished = { specimensLoading.value = false }
        )
    }

    fun loadTeamData(teamId: Int) {
        viewModelScope.launch {
            loading.value = true
            setErrorMessage("")
            accessDenied.value = false
            try {
                val teamResponse = ApiClient.getApiService().getTeam(teamId)
                // If the request fails, the previous team value is kept.
                if (teamResponse.isSuccessful) team.value = teamResponse.body()?.data
                val membersResponse = ApiClient.getApiService().getTeamMembers(teamId)
                if (membersResponse.isSuccessful) {
                    val data = membersResponse.body()?.data
                    val membersList = data?.members
                    val pendingList = data?.pending ?: emptyList()
                    // An empty or missing member list counts as absent, and the team's embedded
                    // members are used instead; memberList then keeps its old pending entries.
                    if (!membersList.isNullOrEmpty()) {
                        members.value = membersList; memberList.value = pendingList
                    } else {
                        members.value = team.value?.members ?: emptyList()
                    }
                } else {
                    members.value = team.value?.members ?: emptyList()
                }
                // The check runs only when the user is not an admin and the team flags them as
                // neither leader nor member.
                if (!currentUserIsMember && team.value?.isLeader != true && team.value?.isMember != true) {
                    // Ids come from both userId and the nested user, so either form of member
                    // record matches.
                    val memberUserIds = members.value.mapNotNull { member -> member.userId } + members.value.mapNotNull { member -> member.user?.id }
                    val pendingUserIds = memberList.value.mapNotNull { member -> member.userId } + memberList.value.mapNotNull { member -> member.user?.id }
                    // With no signed-in user id, the check is skipped and access is allowed.
                    currentUserId?.let { uid ->
                        if (uid !in memberUserIds && uid !in pendingUserIds) {
                            accessDenied.value = true
                            setErrorMessage("您不是该团队成员，无法查看详情")
                            // Cleared here because the early return skips the final reset of
                            // loading.
                            loading.value = false
                            return@launch
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.e(e, "TeamDetail: loadTeamData error")
                setErrorMessage("网络错误：${e.message}")
                // Members fetched before the exception are kept; the team's embedded list is used
                // only when none were fetched.
                if (members.value.isEmpty()) members.value = team.value?.members ?: emptyList()
            }
            loading.value = false
        }
    }

    fun setErrorMessage(message: String) { errorMessage.value = message }
    fun setShowSheet(show: Boolean) { showSheet.value = show }
    fun setPullRefreshing(refreshing: Boolean) { pullRefreshing.value = refreshing }
    fun setShowInviteSheet(show: Boolean) { showInviteSheet.value = show }

    // The screen shows the text that each action reports.
    private suspend fun messageOf(action: suspend ((Boolean, String) -> Unit) -> Unit): String {
        var message = ""
        action { _, text -> message = text }
        return message
    }
    suspend fun approveMember(teamId: Int, member: TeamMember) = messageOf { approveMemberSuspend(this, teamId, member.id, it) }
    suspend fun rejectMember(teamId: Int, member: TeamMember) = messageOf { rejectMemberContinuation(teamId, member.id, it) }
    /**
     * The pending removal is cleared before the removal request starts.
     */
    suspend fun removeMember(teamId: Int, member: TeamMember) = messageOf { memberToRemove.value = null; removeMemberContinuation(teamId, member.id, it) }
    /**
     * pendingKeyword is the invite input; isInviting is set here but not cleared in this method.
     */
    suspend fun inviteMember(teamId: Int) = messageOf { isInviting.value = true; submitInvite(teamId, pendingKeyword.value, it) }
    suspend fun joinTeam(teamId: Int): Boolean {
        val joined = repository.joinTeam(teamId) is Result.Success
        // loadTeamData launches its own coroutine, so this returns before the reload finishes; the
        // specimens restart from page 1.
        if (joined) { loadTeamData(teamId); loadSpecimens(teamId, 1, true) }
        return joined
    }
}

/** The name under which the load-more piece reaches the team detail view model. */
typealias TeamViewModel = TeamDetailViewModel

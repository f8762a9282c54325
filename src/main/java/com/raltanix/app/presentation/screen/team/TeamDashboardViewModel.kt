/*
 * Drives a team dashboard screen: it loads one team's details, member lists and first specimen
 * page, and exposes the results as Compose state for the UI to read. loadDashboard starts the
 * team, member and specimen requests in parallel and applies each result in turn. The team is
 * shown first, then the membership check runs, and the specimen page and statistics come last.
 * refreshSpecimens and searchSpecimens later replace only the specimen list through the shared
 * requestGuard, and lastRequestTime throttles change-driven refreshes. The member and specimen
 * actions at the end hand their outcome text to the caller's onMessage callback.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltanix.app.data.location.LocationUtils
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.SpecimenRepository
import com.raltanix.app.data.repository.TeamRepository
import com.raltanix.app.presentation.screen.specimen.SyncCoordinator
import app.model.Specimen
import app.model.Team
import app.model.TeamMember
import app.model.TeamStatistics
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class TeamDashboardViewModel : ViewModel() {
    /**
     * Both repositories are created by the view model itself rather than passed in, so each
     * instance has its own pair.
     */
    internal val specimenRepository = SpecimenRepository()
    internal val teamRepository = TeamRepository()
    
    // State
    var isLoading by mutableStateOf(true)
    /**
     * Cleared as soon as the team response has been applied, while isLoading stays true until the
     * specimen result has been handled, so the header can render before the list does.
     */
    var isDashboardLoading by mutableStateOf(true)
        private set
    var team by mutableStateOf<Team?>(null)
        internal set
    var members by mutableStateOf<List<TeamMember>>(emptyList())
        internal set
    /**
     * Filled from the members response's pending list. It is emptied when that response has no
     * member list.
     */
    var memberSummaries by mutableStateOf<List<TeamMember>>(emptyList())
        internal set
    var specimens by mutableStateOf<List<Specimen>>(emptyList())
        internal set
    var totalCount by mutableIntStateOf(0)
        internal set
    
    // Pagination
    var pagination by mutableStateOf<TeamStatistics?>(null)
        private set
    var pageCount by mutableIntStateOf(0)
        private set
    var hasNextPage by mutableStateOf(false)
        private set
    var statsMessage by mutableStateOf("")
        private set
    
    var currentPage by mutableIntStateOf(1)
        internal set
    var totalPageCount by mutableIntStateOf(1)
        internal set
    
    // Search states
    var isSearching by mutableStateOf(false)
    var searchInput by mutableStateOf("")
    var searchKeyword by mutableStateOf("")
    val inputText = mutableStateOf("")
    
    // UI states
    val isSubmitting = mutableStateOf(false)
    var statsLoading by mutableStateOf(false)
    var errorMessage by mutableStateOf("")
    var selectedItem by mutableStateOf<TeamMember?>(null)
    val inputDialogVisible = mutableStateOf(false)
    val memberSheetVisible = mutableStateOf(false)
    val memberToRemove = mutableStateOf<TeamMember?>(null)
    val specimenToRemove = mutableStateOf<Specimen?>(null)
    var selectedMember by mutableStateOf<TeamMember?>(null)
    val searchQuery = mutableStateOf("")
    
    // Access control
    var accessDenied by mutableStateOf(false)
        private set
    
    // Auth
    private val currentUserId: Int? = AuthManager.user?.id
    /**
     * Both values are read once when the view model is constructed, so a later change of the
     * signed-in user is not reflected here.
     */
    private val isAdmin: Boolean = AuthManager.user?.isAdmin() == true
    
    // Request control
    private var specimenJob: Job? = null
    private var refreshJob: Job? = null
    /**
     * Specimen loads compare a token against this guard's generation, so a result is applied only
     * while its request is still the latest.
     */
    internal val requestGuard = LatestRequestLauncher()
    private var currentTeamId: Int = 0
    private var dashboardJob: Job? = null
    private var lastRequestTime: Long = 0L
    @JvmField var lastRefreshAtMillis: Long = 0L
    /**
     * Minimum gap that refreshSpecimens requires since lastRequestTime before it fetches again.
     */
    @JvmField val refreshIntervalMillis = 1000L
    private val timeoutMs = 30_000L
    
    init {
        // 标本数据变化时刷新当前团队
        viewModelScope.launch {
            // Each emission refreshes whichever team is current at that moment. Before any load,
            // currentTeamId is 0 and refreshSpecimens returns at once.
            SyncCoordinator.changes.collect {
                refreshSpecimens(currentTeamId)
            }
        }
    }
    
    // Helpers
    val isOwner: Boolean get() = team?.isLeader == true
    /**
     * Leaders count as members even when the team's isMember flag is not set.
     */
    fun isTeamMember(): Boolean = isOwner || team?.isMember == true

    /** Loads the dashboard again (the top bar's refresh, and a resume once the interval has passed). */
    fun refresh(teamId: Int = currentTeamId) = loadDashboard(teamId)
    fun showMoreMenu() = setMemberSheetVisible(true)
    
    /**
     * Duplicates are removed first, so pageCount is the number of distinct specimens and not the
     * raw payload size. The summary also takes the current member list, so it depends on members
     * having been set already.
     */
    fun updatePagination(payloadTotal: Int, payloadItems: List<Specimen>) {
        val normalizedSpecimens = LocationUtils.distinctSpecimensWithId(payloadItems)
        pageCount = normalizedSpecimens.size
        
        val summary = LocationUtils.buildSatelliteSummary(
            data = normalizedSpecimens,
            members = members,
            minimumTotal = payloadTotal
        )
        pagination = summary
        // Example: 50 distinct specimens against a summary total of 120 gives hasNextPage = true.
        // A null summary counts as 0, which makes it false.
        hasNextPage = normalizedSpecimens.size < (pagination?.totalSpecimens ?: 0)
    }
    
    fun loadDashboard(teamId: Int) {
        // A repeat call for the same team while its load is still running is ignored. A call for a
        // different team cancels the running jobs and starts over.
        if (currentTeamId == teamId && dashboardJob?.isActive == true) return
        
        currentTeamId = teamId
        refreshJob?.cancel()
        specimenJob?.cancel()
        dashboardJob?.cancel()
        
        // 作废之前的标本请求
        requestGuard.generation += 1L
        // The generation is bumped just before this, and any guarded request still in flight is
        // cancelled.
        requestGuard.job?.cancel()
        requestGuard.job = null
        // Captured after the bump. The specimen and isLoading writes below happen only while
        // requestGuard.isCurrent(requestToken) holds.
        val requestToken = requestGuard.generation
        
        // Every visible field is reset before the requests start, so data from a previous team is
        // never shown next to the new team's data.
        dashboardJob = viewModelScope.launch {
            isDashboardLoading = true
            isLoading = true
            isSearching = false
            errorMessage = ""
            statsMessage = ""
            pagination = null
            pageCount = 0
            hasNextPage = false
            accessDenied = false
            
            // The three requests run concurrently. getOrThrow rethrows a failed team or members
            // call into the catch below, while a failed specimen result is handled by fold.
            try {
                // 并发加载：团队信息 + 成员 + 标本
                val teamDeferred = async { runCatching { ApiClient.apiService.getTeam(teamId) } }
                val membersDeferred = async { runCatching { ApiClient.apiService.getTeamMembers(teamId) } }
                val specimensDeferred = async {
                    specimenRepository.getTeamSpecimensForceRefresh(teamId, 1, 50, null)
                }
                
                // 等待团队信息
                val teamResponse = teamDeferred.await().getOrThrow()
                // An unsuccessful HTTP status clears the team instead of keeping the previous
                // value.
                if (teamResponse.isSuccessful) {
                    team = teamResponse.body()?.data
                } else {
                    team = null
                }
                
                // 立即展示团队信息
                isDashboardLoading = false
                
                // 等待成员列表
                val membersResponse = membersDeferred.await().getOrThrow()
                // A failed status or an empty body leaves teamMembers null, which selects the
                // fallback branch below.
                val teamMembers = if (membersResponse.isSuccessful) {
                    membersResponse.body()?.data
                } else null
                
                // 更新成员
                val memberList = teamMembers?.members
                // Without a member list from the API, members falls back to the list embedded in
                // the team object.
                if (memberList != null) {
                    members = memberList
                    memberSummaries = teamMembers?.pending ?: emptyList()
                } else {
                    members = team?.members ?: emptyList()
                    memberSummaries = emptyList()
                }
                
                // 访问控制
                if (!isAdmin && team?.isLeader != true && team?.isPending != true && currentUserId != null) {
                    // The check is skipped for admins, leaders, pending applicants and anonymous
                    // users. Each member adds both userId and user.id, and filterIsInstance drops
                    // the nulls. For example, userId 5 with no nested user gives [5].
                    val memberIds = members.flatMap { listOf(it.userId, it.user?.id) }
                        .filterIsInstance<Int>()
                    val pendingIds = memberSummaries.flatMap { listOf(it.userId, it.user?.id) }
                        .filterIsInstance<Int>()
                    // Someone who is only in the pending list still counts as a member here.
                    val isMember = memberIds.contains(currentUserId!!) || pendingIds.contains(currentUserId!!)
                    if (!isMember) {
                        accessDenied = true
                        errorMessage = "您不是该团队成员，无法查看详情"
                    }
                }
                
                // This is stamped before the specimen wait, so SpecimenEvents refreshes arriving
                // within refreshIntervalMillis of this load are skipped.
                lastRequestTime = System.currentTimeMillis()
                
                // 等待标本加载
                val specimensResult = specimensDeferred.await()
                
                // 处理标本结果
                specimensResult.fold(
                    onSuccess = { response ->
                        val payloadTotal = response.pagination?.total ?: 0
                        val totalPages = response.pagination?.pages ?: 1
                        specimenJob?.cancel()
                        val payloadItems = response.items
                        val statsTotal = if (payloadTotal <= 0) payloadItems.size else payloadTotal
                        updatePagination(statsTotal, payloadItems)
                        
                        if (totalPages > 1) {
                            // The team id is captured so the background loop keeps fetching the
                            // team it started with, even if currentTeamId changes.
                            val loadingTeamId = currentTeamId
                            if (loadingTeamId > 0) {
                                // 后台加载剩余分页，用于完整统计
                                specimenJob = viewModelScope.launch {
                                    val allSpecimens = payloadItems.toMutableList()
                                    // Pages are appended in order, and the first failed page ends
                                    // the loop. The summary is then rebuilt from whatever was
                                    // collected, using the total from the first page.
                                    for (page in 2..totalPages) {
                                        val pageResult = specimenRepository
                                            .getTeamSpecimensForceRefresh(loadingTeamId, page, 50, null)
                                            .getOrNull() ?: break
                                        allSpecimens += pageResult.items
                                    }
                                    updatePagination(statsTotal, allSpecimens)
                                }
                            }
                        }
                        
                        if (requestGuard.isCurrent(requestToken)) {
                            // Only the first page goes into specimens. The full collection
                            // gathered above feeds the statistics only.
                            specimens = payloadItems
                            currentPage = 1
                            // totalPageCount receives the server's page count, defaulting to 1.
                            totalPageCount = response.pagination?.pages ?: 1
                            totalCount = response.pagination?.total ?: 0
                        }
                    },
                    onFailure = {
                        Logger.e(it, "TeamDashboard: 标本加载失败")
                        statsMessage = "统计暂未加载，请重试；当前不能据此判断团队没有标本。"
                    }
                )
                    
                // If a newer specimen request has taken over the guard, that request is left to
                // clear isLoading.
                if (requestGuard.isCurrent(requestToken)) {
                    isLoading = false
                }
                lastRefreshAtMillis = System.currentTimeMillis()
            } catch (e: CancellationException) {
                // Rethrown so a cancelled load stops here and does not touch the loading flags
                // that a newer load owns.
                throw e
            } catch (e: Exception) {
                Logger.e(e, "TeamDashboard: loadDashboard error")
                errorMessage = "网络错误：${e.message}"
                // A members list already set before the failure is kept. Otherwise the team's
                // embedded list is used, or an empty list if the team is missing.
                if (members.isEmpty()) {
                    members = team?.members ?: emptyList()
                }
            }
            // Reached after both success and a non-cancellation error, so the header spinner
            // always stops.
            isDashboardLoading = false
            if (requestGuard.isCurrent(requestToken)) {
                isLoading = false
            }
        }
    }
    
    /**
     * Calls for any team other than the one on screen are ignored. A pending refresh is cancelled
     * so only one runs at a time.
     */
    fun refreshIfCurrentTeam(teamId: Int) {
        if (teamId != currentTeamId) return
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch { refreshSpecimens(teamId) }
    }
    
    /**
     * 后台刷新标本
     */
    private suspend fun refreshSpecimens(teamId: Int) {
        // Non-positive ids mean no team has been loaded yet.
        if (teamId <= 0) return
        
        val now = System.currentTimeMillis()
        // Example: if the last request was stamped at t, a call at t+400 ms returns and one at
        // t+1500 ms fetches. The stamp moves only when a fetch actually starts.
        if (now - lastRequestTime < refreshIntervalMillis) return
        lastRequestTime = now
        
        // Only the specimen-failure message is cleared, so access-denied and network errors stay
        // visible.
        if (errorMessage.contains("标本加载失败")) {
            errorMessage = ""
        }
        
        // The last submitted search keyword is reused, so a refresh keeps the current filter. A
        // blank keyword becomes null, which means no filter.
        val requestedKeyword = searchKeyword.ifBlank { null }
        isSearching = false
        
        requestGuard.launchLatest(
            scope = viewModelScope,
            fetch = {
                specimenRepository.getTeamSpecimensForceRefresh(teamId, 1, 50, requestedKeyword)
            },
            onResult = { result ->
                result.onSuccess { response ->
                    val payloadTotal = response.pagination?.total ?: 0
                    val payloadItems = response.items
                    // As in loadDashboard, a missing or zero total falls back to the item count
                    // for the statistics. totalCount below still receives the raw total.
                    updatePagination(if (payloadTotal <= 0) payloadItems.size else payloadTotal, payloadItems)
                    specimens = payloadItems
                    currentPage = 1
                    totalPageCount = response.pagination?.pages ?: 1
                    totalCount = payloadTotal
                }.onFailure {
                    Logger.e(it, "TeamDashboard: refreshSpecimens error")
                    errorMessage = "标本加载失败，请重试"
                }
            },
            onFailure = {
                Logger.e(it, "TeamDashboard: refreshSpecimens error")
                errorMessage = "标本加载失败，请重试"
                isSearching = false
            },
            onFinished = {
                isSearching = false
                isLoading = false
            }
        )
    }
    
    /**
     * 搜索标本
     */
    fun searchSpecimens(teamId: Int) {
        // Copying the input here makes later background refreshes repeat this search.
        searchKeyword = searchInput
        if (errorMessage.contains("标本加载失败")) {
            errorMessage = ""
        }
        
        val keyword = searchKeyword
        val requestedKeyword = if (keyword.isBlank()) null else keyword
        isLoading = true
        isSearching = false
        // Stamping the time means change-driven refreshes within refreshIntervalMillis of a search
        // are skipped.
        lastRequestTime = System.currentTimeMillis()
        
        requestGuard.launchLatest(
            scope = viewModelScope,
            fetch = {
                specimenRepository.getTeamSpecimensForceRefresh(teamId, 1, 50, requestedKeyword)
            },
            onResult = { result ->
                result.onSuccess { response ->
                    specimens = response.items
                    // Search results do not pass through updatePagination, so pagination,
                    // pageCount and hasNextPage keep the values from the last unfiltered load.
                    currentPage = 1
                    totalPageCount = response.pagination?.pages ?: 1
                    totalCount = response.pagination?.total ?: 0
                }.onFailure { e ->
                    Logger.e(e, "TeamDashboard: searchSpecimens error")
                    errorMessage = "标本加载失败，请重试"
                }
            },
            onFailure = { e ->
                Logger.e(e, "TeamDashboard: searchSpecimens error")
                errorMessage = "标本加载失败，请重试"
            },
            onFinished = {
                isLoading = false
            }
        )
    }

    fun setInputDialogVisible(visible: Boolean) { inputDialogVisible.value = visible }
    fun setMemberSheetVisible(visible: Boolean) { memberSheetVisible.value = visible }

    // The screen shows the text that each action reports.
    fun submitInput(teamId: Int, onMessage: (String) -> Unit) {
        isSubmitting.value = true
        // The text is read from inputText at the moment of submission. Each action's callback
        // drops its first argument and passes only the message to onMessage.
        viewModelScope.launch { inviteMemberContinuation(teamId, inputText.value) { _, message -> onMessage(message) } }
    }
    fun approveMember(teamId: Int, member: TeamMember, onMessage: (String) -> Unit) {
        // This overload passes the view model itself as the first argument to the approveMember
        // helper it calls.
        viewModelScope.launch { approveMember(this@TeamDashboardViewModel, teamId, member.id) { _, message -> onMessage(message) } }
    }
    fun rejectMember(teamId: Int, member: TeamMember, onMessage: (String) -> Unit) {
        viewModelScope.launch { rejectMemberAndNotify(teamId, member.id) { _, message -> onMessage(message) } }
    }
    fun removeMember(teamId: Int, member: TeamMember, onMessage: (String) -> Unit) {
        viewModelScope.launch { removeMemberAndNotify(teamId, member.id) { _, message -> onMessage(message) } }
    }
    fun removeSpecimen(teamId: Int, specimen: Specimen, onMessage: (String) -> Unit) {
        // A specimen without an id is passed on as id 0.
        viewModelScope.launch { deleteSpecimenContinuation(specimen.id ?: 0, teamId) { _, message -> onMessage(message) } }
    }
}

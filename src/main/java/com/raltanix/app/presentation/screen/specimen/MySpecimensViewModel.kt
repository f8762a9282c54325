/*
 * Holds Compose-observable state for a paged list of the user's specimens. The list merges one
 * server page with records still queued on the device. loadSpecimens is the main entry point. It
 * stamps each request with an id and fetches the server page through loadFromServer and the local
 * queue through loadLocalPending. Only the newest request may write results, errors or the loading
 * flag. Local records carry negative ids, and queued edits of server rows are laid over their
 * matching server entries.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import app.model.Specimen
import app.model.SpecimenUpdateRequest
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * When context is null, loadLocalPending returns an empty list, so only server rows are shown.
 */
class MySpecimensViewModel(
    val context: Context? = null
) : ViewModel() {
    var specimens by mutableStateOf<List<Specimen>>(emptyList())
    var isLoading by mutableStateOf(true)
        private set
    var errorMessage by mutableStateOf("")
    var page by mutableIntStateOf(1)
        private set
    var totalPages by mutableIntStateOf(1)
        private set
    var loadedCount by mutableIntStateOf(0)
    var searchInput by mutableStateOf("")
    var draftText by mutableStateOf("")
    var searchKeyword by mutableStateOf("")
    var statusFilter by mutableIntStateOf(0)
    /**
     * This is a plain MutableState rather than a delegated property, so callers read and write
     * selection.value.
     */
    val selection = mutableStateOf<Specimen?>(null)
    var message by mutableStateOf("")

    /**
     * Each load takes a fresh id from this tracker, and results from a request that is no longer
     * the latest are dropped, so a slow earlier page cannot overwrite a newer one.
     */
    private val requestTracker = LatestRequestTracker()

    init {
        // The first page starts loading at construction, before the sync collectors are attached.
        loadSpecimens(1)
        viewModelScope.launch {
            // page is read when each refresh event arrives, so the page shown last is the one
            // reloaded.
            SyncCoordinator.refreshRequests.collect { loadSpecimens(page) }
        }
        // Unlike a refresh, a change event always restarts the list from page 1.
        viewModelScope.launch {
            // Skip already replayed events so only new changes trigger a reload
            SyncCoordinator.changes
                .drop(SyncCoordinator.changes.replayCache.size)
                .collect { loadSpecimens(1) }
        }
    }

    /**
     * Status 1 keeps identifyStatus 1, status 2 keeps 0 and status 3 keeps 2, while any other
     * value, including the default 0, keeps everything; loadLocalPending applies the same mapping.
     */
    fun filteredSpecimens(): List<Specimen> = when (statusFilter) {
        1 -> specimens.filter { it.identifyStatus == 1 }
        2 -> specimens.filter { it.identifyStatus == 0 }
        3 -> specimens.filter { it.identifyStatus == 2 }
        else -> specimens
    }

    fun loadSpecimens(page: Int) {
        // The id is taken before any state changes, so every later isLatest check compares against
        // this request.
        val requestId = requestTracker.latestRequestId.incrementAndGet()
        isLoading = true
        errorMessage = ""
        // page is set up front, so a refresh reloads the requested page even if this load fails.
        this.page = page
        viewModelScope.launch {
            try {
                val serverResult = loadFromServer(page, requestId)
                val pending = loadLocalPending()
                // Both sources are awaited before this check, so a superseded request still does
                // its network and disk work but never writes specimens.
                if (!requestTracker.isLatest(requestId)) {
                    return@launch
                }
                if (serverResult != null) {
                    // Pending records without a server id exist only on the device, while those
                    // with one are queued edits of a server row keyed by that id.
                    val localOnly = pending.filter { it.localServerId == null }
                    val pendingMap = pending.mapNotNull { local -> local.localServerId?.let { id -> id to local } }.toMap()
                    // For example, server row 42 plus a queued record with localServerId 42 gives
                    // the server row carrying that record's pending id, sync state and sync error;
                    // every other field comes from the server.
                    val merged = serverResult.map { server ->
                        pendingMap[server.id]?.let { pending ->
                            server.copy(
                                localServerId = pending.localServerId,
                                localPendingId = pending.localPendingId,
                                localSyncState = pending.localSyncState,
                                localSyncError = pending.localSyncError
                            )
                        } ?: server
                    }
                    // Local-only records are appended on page 1 alone, so they are not repeated on
                    // later pages.
                    val next = if (page == 1) localOnly else emptyList()
                    val result = merged + next
                    specimens = result
                    loadedCount += localOnly.size
                } else if (pending.isNotEmpty()) {
                    specimens = pending
                    totalPages = 1
                    loadedCount = pending.size
                }
            } catch (e: Exception) {
                if (requestTracker.isLatest(requestId)) {
                    errorMessage = "网络错误: ${e.message}"
                }
            } finally {
                // Only the latest request clears isLoading, so an older request that finishes late
                // does not hide the spinner of a newer one.
                if (requestTracker.isLatest(requestId)) {
                    isLoading = false
                }
            }
        }
    }

    @JvmName("updateSearchInput")
    fun setSearchInput(text: String) {
        searchInput = text
        searchKeyword = text.trim()
    }

    @JvmName("updateStatusFilter")
    fun setStatusFilter(filter: Int) {
        statusFilter = filter
        loadSpecimens(1)
    }

    /** A local row (id <= 0) is dropped from the queue; a server row is deleted on the server. */
    fun deleteSpecimen(specimen: Specimen) {
        val id = specimen.id ?: return
        viewModelScope.launch {
            val ctx = context
            if (id <= 0 && ctx != null) DeleteSpecimenContinuation(ctx, id, this@MySpecimensViewModel)()
            else DeleteSpecimenJob(id, specimen, this@MySpecimensViewModel)
        }
    }

    suspend fun togglePublic(specimen: Specimen) {
        // Only positive, server-side ids can be toggled; local rows return silently.
        val id = specimen.id?.takeIf { it > 0 } ?: return
        try {
            // A null isPublic counts as not public, so the request sets it to true.
            val response = ApiClient.apiService.updateSpecimen(id, SpecimenUpdateRequest(isPublic = specimen.isPublic != true))
            // The body's message is shown even on failure, and it is cleared when there is no
            // body.
            message = response.body()?.message ?: ""
            if (response.isSuccessful) loadSpecimens(page)
        } catch (e: Exception) {
            message = "网络错误：${e.message}"
        }
    }

    suspend fun loadFromServer(page: Int, requestId: Long): List<Specimen>? {
        return try {
            // A blank keyword is sent as null, so the server applies no search.
            val keyword = searchKeyword.takeIf { it.isNotBlank() }
            // Filters 1, 2 and 3 become the query values "true", "false" and "failed"; any other
            // filter sends no value.
            val identifyStatusFilter = when (statusFilter) {
                1 -> "true"
                2 -> "false"
                3 -> "failed"
                else -> null
            }
            val response =
                ApiClient.apiService.getMySpecimensOnlyWithCacheControl(
                    page = page,
                    pageSize = 20,
                    search = keyword,
                    isIdentified = identifyStatusFilter,
                    cacheControl = "no-cache, no-store, must-revalidate"
                )
            // Returning null makes the caller treat the fetch as failed and possibly fall back to
            // local records.
            if (!response.isSuccessful) {
                if (requestTracker.isLatest(requestId)) {
                    errorMessage = "加载失败 (HTTP ${response.code()})"
                }
                return null
            }
            val wrapper = response.body()
            val pageInfo = wrapper?.data
            if (requestTracker.isLatest(requestId)) {
                // The top-level fields are tried first, then the nested pagination fields, and the
                // defaults are 1 page and 0 total.
                totalPages = pageInfo?.pages ?: pageInfo?.pagination?.pages ?: 1
                loadedCount = pageInfo?.total ?: pageInfo?.pagination?.total ?: 0
            }
            // A success with no body or no items gives an empty list rather than null, so the
            // pending-only fallback is not used.
            pageInfo?.items ?: emptyList()
        } catch (e: Exception) {
            Logger.e(e, "loadFromServer failed, page=$page")
            if (requestTracker.isLatest(requestId)) {
                errorMessage = "网络错误: ${e.message}"
            }
            null
        }
    }

    suspend fun loadLocalPending(): List<Specimen> {
        return try {
            // With no context or no signed-in user, there are no local records.
            val ctx = context ?: return emptyList()
            val userId = AuthManager.user?.id ?: return emptyList()
            val pending = withContext(Dispatchers.IO) {
                // The queue is read on the IO dispatcher, which keeps disk work off the caller's
                // thread.
                loadPendingSpecimensCoroutine(ctx, userId)
            }
            if (pending.isEmpty()) return emptyList()

            // The local id is negated, so pending 7 becomes -7, which deleteSpecimen and
            // togglePublic treat as local; createdAt is treated as epoch millis.
            val allLocal = pending.map { ps ->
                Specimen(
                    id = -(ps.id.toInt()),
                    code = ps.specimenCode,
                    chineseName = ps.chineseName,
                    latinName = ps.latinName,
                    collectLocation = ps.locationName,
                    collectDate = ps.collectDate,
                    habitat = ps.habitat,
                    substrate = ps.substrate,
                    habit = ps.habit,
                    value = ps.value,
                    description = ps.description,
                    collectorName = ps.collectorName,
                    familyChineseName = ps.familyChinese,
                    familyLatinName = ps.familyLatin,
                    orderChineseName = ps.orderChinese,
                    orderLatinName = ps.orderLatin,
                    isIdentified = ps.isIdentified,
                    isPublic = ps.isPublic,
                    province = ps.province,
                    status = 0,
                    localServerId = ps.serverId,
                    localPendingId = ps.id,
                    localSyncState = ps.status,
                    localSyncError = ps.errorMessage,
                    createdAt = DateFormat.format("yyyy-MM-dd HH:mm:ss", Date(ps.createdAt)).toString(),
                    images = emptyList(),
                    forSale = ps.forSale
                )
            }

            // The filter and keyword are captured once, so both filter passes use the same values.
            val sf = statusFilter
            val keyword = searchKeyword
            allLocal.filter { s ->
                when (sf) {
                    1 -> s.identifyStatus == 1
                    2 -> s.identifyStatus == 0
                    3 -> s.identifyStatus == 2
                    else -> true
                }
            }.filter { s ->
                if (keyword.isBlank()) return@filter true
                val fields = listOf(
                    s.codeValue, s.chineseName, s.latinNameValue, s.collectLocationValue,
                    s.familyChineseName, s.familyLatinName, s.orderChineseName, s.orderLatinName
                )
                // The match is a case-insensitive substring test on any non-null field, so
                // "amanita" matches a Latin name such as "Amanita muscaria".
                fields.filterNotNull().any { it.contains(keyword, ignoreCase = true) }
            }
        } catch (e: Exception) {
            // Any failure yields no local records rather than failing the whole load.
            Logger.e(e, "loadLocalPending failed")
            emptyList()
        }
    }
}

/*
 * Searches fungus records on the server, falling back to a locally cached list when the device is
 * offline or the request fails, and submits field corrections. searchFungi emits one SearchResult
 * on each path. When the server succeeds, the result is marked REMOTE and its items are first
 * merged into the cache. Otherwise the result comes from the filtered, paged cache and is marked
 * OFFLINE, LOCAL or ERROR. cacheResults takes the cache's lock around each read-merge-write, and
 * submitCorrection clears auth on a 401.
 */
package com.raltanix.app.data.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import app.image.AuthExpiryNotifier
import app.model.Fungus
import app.model.FieldChange
import app.model.SubmitCorrectionRequest
import logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 带本地缓存的菌种搜索数据仓库
 *
 * - 网络正常时：请求服务端，将结果合并写入本地缓存
 * - 无网络或请求失败时：用本地缓存过滤返回数据
 */
class FungusRepository(context: Context) {

    /**
     * The application context is kept so the repository does not hold the caller's context; it
     * serves both the connectivity checks and the cache.
     */
    private val appContext = context.applicationContext
    internal val apiService = ApiClient.getApiService()
    internal val cache = PublicResponseCache(appContext)

    /**
     * 搜索菌种
     *
     * @param keyword 搜索关键词
     * @param page    页码（从1开始）
     * @return Flow<SearchResult> 搜索结果流，只发出一次结果
     */
    fun searchFungi(keyword: String, page: Int): Flow<SearchResult> = flow {
        // The trimmed keyword drives both the local filter and the remote query, so " abc " and
        // "abc" behave the same.
        val normalizedKeyword = keyword.trim()

        // 1. 本地缓存搜索（按需计算，用作回退）
        val localResult = lazy {
            val cached = cache.readValidNow()?.items ?: emptyList()
            // An empty keyword returns the whole valid cache, unfiltered.
            val filtered = if (normalizedKeyword.isEmpty()) cached
            else {
                val lowerQuery = normalizedKeyword.lowercase()
                // Case-insensitive substring match on any of eight name fields; a null field never
                // matches.
                cached.filter { fungus ->
                    fungus.chineseName?.lowercase()?.contains(lowerQuery) == true ||
                        fungus.latinName?.lowercase()?.contains(lowerQuery) == true ||
                        fungus.family?.lowercase()?.contains(lowerQuery) == true ||
                        fungus.familyChinese?.lowercase()?.contains(lowerQuery) == true ||
                        fungus.genus?.lowercase()?.contains(lowerQuery) == true ||
                        fungus.commonName?.lowercase()?.contains(lowerQuery) == true ||
                        fungus.altChineseNames?.lowercase()?.contains(lowerQuery) == true ||
                        fungus.altLatinNames?.lowercase()?.contains(lowerQuery) == true
                }
            }
            // 分页本地数据
            val localPageSize = 50
            // A page below 1 is treated as 1 here, but the original page number is reported. For
            // example, with 120 matches, page 3 skips 100, takes 20, and hasMore is 120 > 120,
            // which is false.
            val from = (page.coerceAtLeast(1) - 1) * localPageSize
            val pageItems = filtered.drop(from).take(localPageSize)
            SearchResult(
                items = pageItems,
                total = filtered.size,
                page = page,
                hasMore = filtered.size > from + pageItems.size,
                source = DataSource.LOCAL,
                error = null,
                hint = "已展示本机缓存结果"
            )
        }

        // 2. 无网络时直接返回本地缓存
        if (!isNetworkAvailable()) {
            // Offline with an empty cache still emits a result, but with an error message so the
            // caller can tell "no connection" from "no matches".
            emit(
                if (localResult.value.items.isNotEmpty()) {
                    localResult.value.copy(source = DataSource.OFFLINE)
                } else {
                    localResult.value.copy(source = DataSource.OFFLINE, error = "无网络连接")
                }
            )
            return@flow
        }

        // 3. 有网络时请求服务端
        try {
            // The page size of 50 matches localPageSize, so remote and local pages line up.
            val response = apiService.searchFungus(normalizedKeyword, page, 50)
            val raw = response.raw()
            val body = response.body()
            // The result counts as success only if the HTTP status is successful and the body's
            // success flag is true; a missing body falls to the error branch.
            if (raw.isSuccessful && body?.success == true) {
                // 成功：合并写入缓存
                val data = body.data
                val items = data?.items ?: emptyList()
                // The cache is written before emitting; an empty item list leaves the cache
                // unchanged.
                cacheResults(items)

                // 分页信息
                val total = data?.total ?: 0
                val pages = data?.pages
                // The server's page count is preferred; otherwise the total is used, so page 2
                // with a total of 120 gives 100 < 120, which is true.
                val hasMore = if (pages != null) {
                    pages > page
                } else {
                    page * 50 < total
                }

                emit(
                    SearchResult(
                        items = items,
                        total = total,
                        page = page,
                        hasMore = hasMore,
                        source = DataSource.REMOTE,
                        error = null,
                        hint = "已连接线上菌种库"
                    )
                )
            } else {
                // An HTTP failure gets a status-specific message, while a 2xx response with a
                // false or missing success flag gets a generic one.
                val message = when {
                    !raw.isSuccessful -> messageForStatus(raw.code)
                    else -> "菌种库返回数据异常"
                }
                emit(
                    when {
                        // With cached matches, the source stays LOCAL and carries the error; with
                        // none, the source becomes ERROR.
                        localResult.value.items.isNotEmpty() ->
                            localResult.value.copy(error = message)
                        else ->
                            localResult.value.copy(source = DataSource.ERROR, error = message)
                    }
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled collector is not turned into a fallback
            // emission.
            throw e
        } catch (e: Exception) {
            Logger.error(e, "searchFungi failed, fallback to local cache")
            emit(
                when {
                    // The raw exception message is surfaced only when there are no cached matches
                    // to show.
                    localResult.value.items.isNotEmpty() ->
                        localResult.value.copy(error = "线上菌种库暂不可用")
                    else ->
                        localResult.value.copy(source = DataSource.ERROR, error = e.message ?: "网络错误")
                }
            )
        }
    }

    /**
     * 提交纠错
     */
    suspend fun submitCorrection(
        changes: List<FieldChange>,
        note: String,
        fungusId: Int
    ): SubmitResult {
        // Offline short-circuits before any request is built.
        if (!isNetworkAvailable()) {
            return SubmitResult(success = false, message = "无网络连接")
        }
        return try {
            val response = apiService.submitFungusCorrection(
                fungusId,
                SubmitCorrectionRequest(changes = changes, note = note)
            )
            val raw = response.raw()
            val body = response.body()
            if (raw.isSuccessful && body?.success == true) {
                SubmitResult(success = true, message = body.message ?: "提交成功")
            } else {
                // A 401 clears the stored auth and signals expiry before the failure message is
                // built.
                if (raw.code == 401) {
                    AuthManager.clearAuth()
                    AuthExpiryNotifier.notifyExpired()
                }
                // The server's message is preferred; otherwise the HTTP code is appended only when
                // the status itself failed.
                val msg = body?.message ?: if (raw.isSuccessful) "提交失败" else "提交失败(${raw.code})"
                SubmitResult(success = false, message = msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "submitCorrection failed")
            SubmitResult(success = false, message = e.message ?: "提交失败")
        }
    }

    // ─── Helpers ─────────────────────────────────────────────────

    internal fun cacheResults(items: List<Fungus>) {
        val now = System.currentTimeMillis()
        // Locking on the cache keeps concurrent calls sharing this cache from interleaving the
        // read-merge-write and losing items.
        synchronized(cache) {
            if (items.isNotEmpty()) {
                // Existing valid items are merged with the new ones, and the envelope gets a fresh
                // timestamp.
                val mergedItems = distinctCartItems(cache.readValid(now)?.items.orEmpty(), items)
                // apply() persists asynchronously, while the in-memory preferences update
                // immediately.
                cache.prefs.edit()
                    .putString("envelope", cache.gson.toJson(CacheEnvelope(now, mergedItems)))
                    .apply()
            }
        }
    }

    internal fun isNetworkAvailable(): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Without an active network or its capabilities, the device is treated as offline.
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        // Only the INTERNET capability is checked, so a network that is connected but unreachable
        // takes the remote path and ends in the catch fallback.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Server-side 5xx codes get service-specific wording; any other code falls back to a generic
     * message with the code.
     */
    private fun messageForStatus(code: Int): String {
        return when (code) {
            500 -> "菌种库服务暂时异常（500）"
            502, 503, 504 -> "菌种库服务暂时不可用（$code）"
            else -> "请求失败($code)"
        }
    }
}

/*
 * Fetches one fungus's detail and tags the result with its source. Offline, it only searches the
 * valid cache and returns OFFLINE whether or not the fungus is found. Online, a successful
 * response with data is written back to the cache and returned as REMOTE. An HTTP error, a null
 * body or success false gives ERROR without checking the cache. Only a thrown exception falls back
 * to the cache, giving LOCAL, or ERROR if the id is not cached.
 */
package com.raltanix.app.data.repository

import logging.Logger
import java.util.concurrent.CancellationException

suspend fun FungusRepository.getFungusDetailContinuation(id: Int): FungusDetailResult {
    // 仅离线模式直接读本地；在线失败也允许回退本地缓存。
    if (!isNetworkAvailable()) {
        // A null cache result from readValidNow counts the same as the id not being found.
        val localFirst = cache.readValidNow()?.items?.firstOrNull { it.id == id }
        return if (localFirst != null) {
            FungusDetailResult(
                fungus = localFirst,
                source = DataSource.OFFLINE
            )
        } else {
            FungusDetailResult(
                source = DataSource.OFFLINE,
                error = "无网络连接"
            )
        }
    }
    return try {
        val envelope = apiService.getFungusDetail(id)
        if (envelope.raw().isSuccessful) {
            // A missing body or success false leaves fungus null, which is reported as the fungus
            // not existing.
            val fungus = envelope.body()?.takeIf { it.success }?.data
            if (fungus != null) {
                // 在线成功后回写缓存，保证后续离线详情可用。
                cacheResults(listOf(fungus))
                FungusDetailResult(
                    fungus = fungus,
                    source = DataSource.REMOTE
                )
            } else {
                FungusDetailResult(
                    source = DataSource.ERROR,
                    error = "菌种不存在"
                )
            }
        } else {
            FungusDetailResult(
                source = DataSource.ERROR,
                error = "获取详情失败(${envelope.raw().code})"
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation is not mistaken for a network failure and answered from the
        // cache.
        throw e
    } catch (e: Exception) {
        Logger.error(e, "getFungusDetail failed, fallback to local cache")
        val localFallback = cache.readValidNow()?.items?.firstOrNull { it.id == id }
        if (localFallback != null) {
            FungusDetailResult(
                fungus = localFallback,
                source = DataSource.LOCAL
            )
        } else {
            // The error is null when the exception has no message.
            FungusDetailResult(
                source = DataSource.ERROR,
                error = e.message
            )
        }
    }
}

/*
 * Builds up to 10 autocomplete strings for a keyword. Local candidates come from the valid cache
 * and match Chinese or Latin names without regard to case. If the device is offline, the HTTP call
 * fails or an exception is thrown, only the local candidates are returned. On success it caches
 * the returned items and merges server suggestions, item names and local candidates in that order.
 */
package com.raltanix.app.data.repository

import logging.Logger
import java.util.Locale
import java.util.concurrent.CancellationException

suspend fun FungusRepository.getSuggestionsContinuation(keyword: String): List<String> {
    val query = keyword.trim()
    if (query.isBlank()) return emptyList()

    val allFungi = cache.readValidNow()?.items.orEmpty()
    // 本地候选：中文名与拉丁名中包含关键字（忽略大小写）的去重结果
    val normalizedQuery = query.trim().lowercase(Locale.ROOT)
    val localSuggestions =
        if (normalizedQuery.isEmpty()) {
            emptyList()
        } else {
            // Each fungus adds its Chinese name, then its Latin name. Duplicates are removed
            // before the first 10 are taken. Example: "ama" matches "Amanita muscaria" through
            // lowercasing.
            allFungi.asSequence()
                .flatMap { sequenceOf(it.chineseName, it.latinName) }
                .filterNotNull()
                .filter { it.lowercase(Locale.ROOT).contains(normalizedQuery) }
                .distinct()
                .take(10)
                .toList()
        }

    // 无网络时完全走本地建议，保证输入联想不中断。
    if (!isNetworkAvailable()) {
        return localSuggestions
    }

    return try {
        val envelope = apiService.suggestFungus(keyword = query, limit = 10)
        if (!envelope.raw().isSuccessful) {
            // This return exits the whole function, so the local list is used when the HTTP call
            // fails.
            return localSuggestions
        }
        val data = envelope.body()?.data
        val remoteItems = data?.items.orEmpty()
        // 联想成功后同步缓存（服务端可能返回新增数据）。
        cacheResults(remoteItems)
        val merged =
            buildList {
                addAll(data?.suggestions.orEmpty())
                addAll(remoteItems.mapNotNull { it.chineseName })
                addAll(remoteItems.mapNotNull { it.latinName })
                addAll(localSuggestions)
            }
        // Blanks are dropped, and a duplicate keeps its first position. Server suggestions
        // therefore take priority, and local candidates fill only the slots left of the 10.
        merged
            .filter { it.isNotBlank() }
            .distinct()
            .take(10)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.error(e, "suggestFungus failed, fallback to local suggestions")
        localSuggestions
    }
}

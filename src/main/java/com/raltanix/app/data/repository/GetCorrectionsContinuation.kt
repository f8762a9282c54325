/*
 * Loads the first page of approved corrections for one fungus, at most 20 items. It returns a
 * CorrectionsResult instead of throwing and rethrows only cancellation. With no network it returns
 * an empty list with a message and makes no request.
 */
package com.raltanix.app.data.repository

import app.image.AuthExpiryNotifier
import com.raltanix.app.data.remote.AuthManager
import logging.Logger
import java.util.concurrent.CancellationException

suspend fun FungusRepository.getCorrectionsContinuation(fungusId: Int): CorrectionsResult {
    if (!isNetworkAvailable()) {
        return CorrectionsResult(
            emptyList(),
            "无网络连接"
        )
    }
    try {
        val envelope =
            apiService.getFungusCorrections(
                id = fungusId,
                status = "approved",
                page = 1,
                pageSize = 20
            )

        val raw = envelope.raw()
        val body = envelope.body()

        if (!raw.isSuccessful || body == null || !body.success) {
            // A 401 clears the stored auth and announces the expiry before the failure is
            // returned.
            if (raw.code == 401) {
                AuthManager.clearAuth()
                AuthExpiryNotifier.notifyExpired()
            }
            // The HTTP code appears in the message only when the HTTP call itself failed. A
            // successful response with a null body or success false gets the plain message.
            val message =
                if (raw.isSuccessful) {
                    "加载失败"
                } else {
                    "加载失败(${raw.code})"
                }
            return CorrectionsResult(emptyList(), message)
        }

        val items = body.data?.items.orEmpty()
        return CorrectionsResult(
            items,
            null
        )
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not turned into an error result.
        throw e
    } catch (e: Exception) {
        Logger.error(e, "getCorrections failed")
        return CorrectionsResult(emptyList(), e.message ?: "加载失败")
    }
}

/*
 * Marks one notification read on the server. It updates the local list and unread badge only when
 * the response is successful and its body reports success; any other outcome leaves local state
 * unchanged.
 */
package com.raltanix.app.presentation.screen.notification

import logging.Logger
import app.model.NotificationItem
import com.raltanix.app.data.remote.ApiClient
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal suspend fun markAsRead(
    id: Int,
    notifications: MutableState<List<NotificationItem>>,
    unreadCount: MutableIntState,
    markingReadIds: MutableState<Set<Int>>
) {
    try {
        val response = ApiClient.getApiService().markNotificationRead(id)
        if (response.isSuccessful && response.body()?.isSuccess == true) {
            val current = notifications.value
            // Counted before the update so duplicates are handled: two unread items with id 5
            // lower the count by 2, and an already-read one lowers it by 0.
            val unreadMatches = current.count { it.id == id && !it.isRead }
            notifications.value = current.map { if (it.id == id) it.copy(isRead = true) else it }
            unreadCount.intValue = (unreadCount.intValue - unreadMatches).coerceAtLeast(0)
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being logged as a
        // failure.
        throw e
    } catch (e: Exception) {
        Logger.error(e, "markAsRead failed id=%s", id)
    } finally {
        // The id is no longer being marked, whatever the outcome
        markingReadIds.value = markingReadIds.value - id
    }
}

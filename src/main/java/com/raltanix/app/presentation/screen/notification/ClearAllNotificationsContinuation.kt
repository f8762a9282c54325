/*
 * Asks the server to clear every notification. Local state changes only when the HTTP status and
 * the body's isSuccess flag both succeed. Then the list, unread count, paging and selection are
 * reset. Other exceptions are logged and leave state untouched, while cancellation is rethrown so
 * the coroutine still stops. The finally releases the mutation flag and closes the confirm dialog
 * on every path.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.NotificationItem
import app.text.TextProvider
import logging.Logger
import com.raltanix.app.data.remote.ApiClient
import java.util.concurrent.CancellationException

internal class ClearAllNotificationsContinuation(
  private val snackbarHostState: SnackbarHostState,
  private val s: TextProvider,
  private val notifications: MutableState<List<NotificationItem>>,
  private val unreadCount: MutableIntState,
  private val hasMore: MutableState<Boolean>,
  private val currentPage: MutableIntState,
  private val selectedNotifications: MutableState<Set<Int>>,
  private val selectedNotification: MutableState<NotificationItem?>,
  private val mutationInFlight: MutableState<Boolean>,
  private val showClearAllConfirm: MutableState<Boolean>
) {
  /** Clear all notifications and reset pagination/selection state. */
  suspend operator fun invoke() {
    var success = false
    try {
      val resp = ApiClient.apiService.clearAllNotifications()
      // A null body counts as failure, so a 2xx response with no body is treated as not cleared.
      if (resp.raw().isSuccessful && resp.body()?.isSuccess == true) {
        success = true
        notifications.value = emptyList()
        unreadCount.intValue = 0
        hasMore.value = false
        // Paging goes back to page 1 with hasMore false, which matches the now empty list.
        currentPage.intValue = 1
        selectedNotifications.value = emptySet()
        selectedNotification.value = null
      }
    } catch (c: CancellationException) {
      throw c
    } catch (e: Exception) {
      Logger.e(e, "clearAllNotifications failed")
    } finally {
      clearMutationFlag(mutationInFlight)
      showClearAllConfirm.value = false
    }
    // Runs after the finally, so the dialog is already closed while the snackbar is suspended.
    snackbarHostState.showSnackbar(if (success) s.clearAllSuccess else s.clearAllFailed)
  }
}

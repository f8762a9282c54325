/*
 * Deletes a set of selected notifications in batches and then updates the local list, unread count
 * and selection to match the result. After that it starts a refresh and shows a summary snackbar.
 * The constructor holds the Compose state holders the screen owns. invoke runs delete through
 * deleteBatches, then brings local state in line with the deleted and failed ids. Failed ids stay
 * selected so the user can retry only those.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.NotificationItem
import app.model.TeamInviteItem
import app.text.TextProvider
import com.raltanix.app.data.repository.TeamRepository

internal class BatchDeleteSelectedContinuation(
  private val targets: Set<Int>,
  private val snackbarHostState: SnackbarHostState,
  private val s: TextProvider,
  private val isBatchDeleting: MutableState<Boolean>,
  private val mutationInFlight: MutableState<Boolean>,
  private val unreadCount: MutableIntState,
  private val notifications: MutableState<List<NotificationItem>>,
  private val selectedNotifications: MutableState<Set<Int>>,
  private val isSelectionMode: MutableState<Boolean>,
  private val scope: kotlinx.coroutines.CoroutineScope,
  private val notificationsLoading: MutableState<Boolean>,
  private val loadingMore: MutableState<Boolean>,
  private val retryPage: MutableIntState,
  private val retryReset: MutableState<Boolean>,
  private val loadError: MutableState<Boolean>,
  private val teamRepo: TeamRepository,
  private val pendingInvites: MutableState<List<TeamInviteItem>?>,
  private val currentPage: MutableIntState,
  private val hasMore: MutableState<Boolean>
) {
  /** Delete notifications, refresh list state, and show the batch-delete result. */
  suspend operator fun invoke() {
    // The finally resets isBatchDeleting and the mutation flag even when delete throws. In that
    // case the exception propagates and none of the updates below run.
    val result = try {
      delete()
    } finally {
      isBatchDeleting.value = false
      clearMutationFlag(mutationInFlight)
    }
    val deleted = result.deleted
    val failed = result.failed
    unreadCount.intValue = (
      unreadCount.intValue -
        notifications.value.count { it.id in deleted && !it.isRead }
      ).coerceAtLeast(0)
    notifications.value = notifications.value.filter { it.id !in deleted }
    // Failed ids become the new selection, and selection mode stays on only while at least one
    // failed.
    selectedNotifications.value = failed
    isSelectionMode.value = failed.isNotEmpty()
    refreshNotifications(
      scope,
      mutationInFlight,
      notificationsLoading,
      loadingMore,
      retryPage,
      retryReset,
      loadError,
      teamRepo,
      snackbarHostState,
      s,
      notifications,
      unreadCount,
      pendingInvites,
      currentPage,
      hasMore
    )
    snackbarHostState.showSnackbar(
      if (failed.isEmpty()) {
        // With no failures only the deleted count is shown; otherwise both counts are reported.
        String.format(s.batchDeleteSuccessFormat, deleted.size)
      } else {
        "已删除 ${deleted.size} 条，${failed.size} 条失败；可重试失败项"
      }
    )
  }

  /**
   * Each target id goes to a DeleteNotificationContinuation, which returns true only when the
   * server confirms the delete.
   */
  private suspend fun delete() = deleteBatches(
    targets,
    DeleteNotificationContinuation()
  )
}

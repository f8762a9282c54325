/*
 * Suspending handler for accepting or declining a team invite through the team repository. On
 * success it drops the invite from pendingInvites and clears the selected notification. After
 * that, an accept navigates to the team list, while a decline reloads the notifications through
 * refreshNotifications and shows a confirmation snackbar. A failure result puts its message in
 * inviteError, and inviteBusy is cleared however the call ends.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.model.NotificationItem
import app.model.TeamInviteItem
import app.text.TextProvider
import com.raltanix.app.data.repository.Result
import com.raltanix.app.data.repository.TeamRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun respondInviteCoroutine(
    accept: Boolean,
    teamRepo: TeamRepository,
    id: Int?,
    navController: NavController,
    scope: CoroutineScope,
    pendingInvites: MutableState<List<TeamInviteItem>?>,
    selectedNotification: MutableState<NotificationItem?>,
    mutationInFlight: MutableState<Boolean>,
    notificationsLoading: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    retryPage: MutableIntState,
    retryReset: MutableState<Boolean>,
    loadError: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    s: TextProvider,
    notifications: MutableState<List<NotificationItem>>,
    unreadCount: MutableIntState,
    currentPage: MutableIntState,
    hasMore: MutableState<Boolean>,
    inviteError: MutableState<String>,
    inviteBusy: MutableState<Boolean>
) {
    try {
        // id must be non-null: a null id throws NullPointerException here, which still runs the
        // finally block and then propagates.
        val result = if (accept) teamRepo.acceptTeamInvite(id!!) else teamRepo.declineTeamInvite(id!!)
        when (result) {
            is Result.Success<*> -> {
                // Removes every invite whose inviteId equals id; a null list stays null.
                pendingInvites.value = pendingInvites.value?.filterNot { invite ->
                    id != null && invite.inviteId == id
                }
                selectedNotification.value = null
                if (accept) {
                    // Popping up to notifications inclusive takes that screen off the back stack,
                    // so going back from the team list does not return to it.
                    navController.navigate("team_list") {
                        popUpTo("notifications") { inclusive = true }
                    }
                } else {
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
                        hasMore,
                    )
                    // Launched separately because showSnackbar suspends until dismissed, which
                    // would otherwise delay returning and clearing inviteBusy.
                    scope.launch {
                        snackbarHostState.showSnackbar(s.text459())
                    }
                }
            }

            is Result.Error -> {
                inviteError.value = result.message
            }
        }
    } finally {
        inviteBusy.value = false
    }
}

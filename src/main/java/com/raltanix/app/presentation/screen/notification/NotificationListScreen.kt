/*
 * Shows the user's notifications as a paged list, with a detail dialog, invite responses, single
 * delete, multi-select batch delete and clear-all. NotificationListScreen keeps all state in
 * remembered Compose state and runs every network call in its own coroutine scope.
 * loadNotifications is the only path that refills the list, and each successful mutation ends by
 * calling it again for page 1. A shared busy check over mutationInFlight, notificationsLoading and
 * loadingMore stops a second load or mutation from starting while one runs. NotificationCard draws
 * one row and NotificationDetailSheet shows one notification; both report clicks back through
 * callbacks, while isInviteNotification links notifications to pending team invites by id and
 * type.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.repository.Result
import com.raltanix.app.data.repository.TeamRepository
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.model.NotificationItem
import app.model.TeamInviteItem
import app.text.ChineseTextProvider
import app.text.LocalStrings.LocalAppStrings as LocalLanguage
import app.text.TextProvider
import timber.log.Timber

/**
 * Dialog for one notification. A keyword in the title picks the icon styling, and the body falls
 * back to the no-content text when content is null. Accept and decline buttons appear only when
 * actionable is true. The buttons only call back: the caller sends the request and passes busy and
 * error back in. Both buttons are disabled while busy is true, and a non-blank error is shown
 * under the body.
 */
@Composable
fun NotificationDetailSheet(
    notification: NotificationItem,
    onDismiss: () -> Unit,
    actionable: Boolean,
    busy: Boolean,
    error: String,
    onAcceptInvite: () -> Unit,
    onDeclineInvite: () -> Unit
) {
    // Only the Chinese text set is bundled; the current language is read but not used to pick one.
    LocalLanguage.current
    val s: TextProvider = ChineseTextProvider
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                // Closing calls the same onDismiss as tapping outside, so the caller's guard on
                // dismissal covers both paths.
                Text(s.close())
            }
        },
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Conditions are checked in order and the first keyword found wins. The icon and
                // tint blocks below use the same order, so all three stay matched: a title
                // containing both the first and second keyword gets the first keyword's
                // background, icon and tint.
                val iconBackground = when {
                    notification.title.contains("交易") -> ThemeColors.TradeIconBackground
                    notification.title.contains("团队") -> ThemeColors.TeamIconBackground
                    notification.title.contains("系统") -> ThemeColors.SystemIconBackground
                    else -> ThemeColors.DefaultIconBackground
                }
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .background(iconBackground, RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Same keyword order as the background; a title with none of the keywords
                    // falls through to the last branch.
                    val icon = when {
                        notification.title.contains("交易") -> Icons.Filled.ShoppingCart
                        notification.title.contains("团队") -> Icons.Filled.Groups
                        notification.title.contains("系统") -> Icons.Filled.Notifications
                        else -> Icons.Filled.Info
                    }
                    // The third keyword reuses the shared error red rather than a separate tint
                    // color.
                    val tint = when {
                        notification.title.contains("交易") -> ThemeColors.TradeIconTint
                        notification.title.contains("团队") -> ThemeColors.TeamIconTint
                        notification.title.contains("系统") -> ThemeColors.ErrorRed
                        else -> ThemeColors.DefaultIconTint
                    }
                    // contentDescription is null, so accessibility services read only the title
                    // text beside the icon.
                    Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
                }
                Spacer(Modifier.width(10.dp))
                Text(
                    notification.title,
                    color = ThemeColors.TextPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        },
        text = {
            Column {
                // Only a null content falls back to the no-content text; an empty string is shown
                // as it is.
                Text(
                    notification.content ?: s.noContent(),
                    color = ThemeColors.TextPrimary,
                    fontSize = 14.sp,
                    lineHeight = 22.sp
                )
                // isNotBlank hides an empty or whitespace-only error. The caller resets the error
                // to an empty string before each invite request and when a notification is opened.
                if (error.isNotBlank()) {
                    Text(error, color = ThemeColors.ErrorRed)
                }
                // The caller computes actionable from the invite id and the pending invite list;
                // when it is false, the dialog has only the close button.
                if (actionable) {
                    Spacer(Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Both buttons share enabled = !busy, so a second tap cannot start another
                        // response while one is running.
                        OutlinedButton(
                            onClick = onDeclineInvite,
                            enabled = !busy,
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = ThemeColors.ErrorRed),
                            border = BorderStroke(1.dp, ThemeColors.ErrorRed)
                        ) { Text(s.decline()) }
                        Spacer(Modifier.width(12.dp))
                        Button(
                            onClick = onAcceptInvite,
                            enabled = !busy,
                            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary)
                        ) { Text(s.accept()) }
                    }
                }
            }
        },
        shape = RoundedCornerShape(16.dp),
        containerColor = ThemeColors.CardBackground
    )
}

/**
 * Owns all state and actions for the screen. Data flows from getNotifications and pendingInvites
 * into the notifications and pendingInvites state. Rendering picks one of four views: loading,
 * error, empty or list. Dialogs are driven by nullable or boolean state that clicks set. Every
 * mutation sets a flag, runs in scope, clears the flag, and reloads page 1 on success.
 */
@Composable
fun NotificationListScreen(navController: NavController) {
    // This scope is tied to the composition, so pending loads and mutations are cancelled when the
    // screen leaves. Each catch rethrows CancellationException so that cancellation is never
    // reported as a failure.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Only the Chinese text set is bundled; the current language is read but not used to pick one.
    LocalLanguage.current
    val s: TextProvider = ChineseTextProvider
    // Holds the accumulated pages. loadNotifications keeps ids unique here, and the LazyColumn
    // uses id as its item key.
    val notificationsState = remember { mutableStateOf<List<NotificationItem>>(emptyList()) }
    var notifications by notificationsState
    // Created once for this composition; it serves both the pending invite list and invite
    // responses.
    val teamRepo = remember { TeamRepository() }
    // Null is distinct from empty. The value stays null until a reset load fetches invites
    // successfully, and a failed invite fetch keeps the previous value.
    val pendingInvitesState = remember { mutableStateOf<List<TeamInviteItem>?>(null) }
    var pendingInvites by pendingInvitesState
    // True while respondToInvite's request runs. It blocks a second response and keeps the detail
    // dialog from being dismissed.
    val inviteBusyState = remember { mutableStateOf(false) }
    var inviteBusy by inviteBusyState
    // Error message shown in the detail dialog; an empty string means there is none.
    val inviteErrorState = remember { mutableStateOf("") }
    var inviteError by inviteErrorState
    // Pending invites that have no matching invite notification in the loaded list
    val missingInvites = (pendingInvites ?: emptyList()).filter { invite ->
        notifications.none { isInviteNotification(it, invite.inviteId) }
    }
    // True only during a reset load, which replaces the whole content with a centered spinner.
    val notificationsLoadingState = remember { mutableStateOf(false) }
    var notificationsLoading by notificationsLoadingState
    // Set by any failed load, including a failed pending-invite fetch after the notifications
    // themselves loaded. The full-screen error view appears only when nothing else is visible.
    val loadErrorState = remember { mutableStateOf(false) }
    var loadError by loadErrorState
    // Taken from the server's unreadCount when present, otherwise counted locally. Each successful
    // mark-read lowers it by one, never below zero.
    val unreadCountState = remember { mutableIntStateOf(0) }
    var unreadCount by unreadCountState
    // Ids with a mark-read request in flight, so repeated taps on the same unread card send only
    // one request.
    val markingReadIdsState = remember { mutableStateOf<Set<Int>>(emptySet()) }
    var markingReadIds by markingReadIdsState
    // The notification open in the detail dialog; null means no dialog is shown.
    val selectedNotificationState = remember { mutableStateOf<NotificationItem?>(null) }
    var selectedNotification by selectedNotificationState
    // The notification waiting for delete confirmation; a non-null value shows the delete dialog.
    val deletingNotificationState = remember { mutableStateOf<NotificationItem?>(null) }
    var deletingNotification by deletingNotificationState
    val showClearAllConfirmState = remember { mutableStateOf(false) }
    var showClearAllConfirm by showClearAllConfirmState
    // Set for the duration of a delete, batch delete or clear-all request. It is part of isBusy
    // and also freezes selection changes.
    val mutationInFlightState = remember { mutableStateOf(false) }
    var mutationInFlight by mutationInFlightState
    // True while a following page loads. Unlike notificationsLoading, the list stays visible and
    // only a small footer spinner shows.
    val loadingMoreState = remember { mutableStateOf(false) }
    var loadingMore by loadingMoreState
    // The last page loaded successfully; the footer requests currentPage + 1.
    val currentPageState = remember { mutableIntStateOf(1) }
    var currentPage by currentPageState
    // Controls whether the footer item that triggers the next page is shown.
    val hasMoreState = remember { mutableStateOf(false) }
    var hasMore by hasMoreState
    // Starts as page 1 with reset, matching the first load.
    val retryPageState = remember { mutableIntStateOf(1) }
    var retryPage by retryPageState
    val retryResetState = remember { mutableStateOf(true) }
    var retryReset by retryResetState
    // Shows the batch delete confirmation dialog.
    val showBatchDeleteConfirmState = remember { mutableStateOf(false) }
    var showBatchDeleteConfirm by showBatchDeleteConfirmState
    // When true, card taps toggle selection instead of opening the detail dialog, and per-card
    // delete buttons are hidden.
    val isSelectionModeState = remember { mutableStateOf(false) }
    var isSelectionMode by isSelectionModeState
    // Ids chosen in selection mode. The set is cleared when leaving the mode and after a batch
    // delete.
    val selectedNotificationsState = remember { mutableStateOf<Set<Int>>(emptySet()) }
    var selectedNotifications by selectedNotificationsState
    // True during a batch delete. Together with mutationInFlight, it disables the delete button in
    // the top bar.
    val isBatchDeletingState = remember { mutableStateOf(false) }
    var isBatchDeleting by isBatchDeletingState

    // One guard shared by loads and mutations. While any of them is in progress, another cannot
    // start, so a reload cannot replace the list during a pending delete and two pages never load
    // at once.
    fun isBusy(): Boolean = mutationInFlight || notificationsLoading || loadingMore

    // Ignored while a mutation runs. Leaving the mode clears the selection, so re-entering it
    // starts empty.
    fun toggleSelectionMode() {
        if (!mutationInFlight) {
            isSelectionMode = !isSelectionMode
            if (!isSelectionMode) {
                selectedNotifications = emptySet()
            }
        }
    }

    // Loads one page of 50 items (see the top-level loadNotifications).
    fun loadNotifications(page: Int = 1, reset: Boolean = true) =
        com.raltanix.app.presentation.screen.notification.loadNotifications(
            scope, mutationInFlightState, notificationsLoadingState, loadingMoreState, retryPageState, retryResetState,
            loadErrorState, teamRepo, snackbarHostState, s, notificationsState, unreadCountState, pendingInvitesState,
            currentPageState, hasMoreState, page, reset,
        )

    // Accepts or declines one invite. Nothing happens unless the invite is actionable, has an id
    // and no response is already running. On success the invite is dropped from pendingInvites
    // and the dialog closes (respondInviteCoroutine). On failure the dialog stays open and shows
    // an error.
    fun respondToInvite(actionable: Boolean, id: Int?, accept: Boolean) {
        if (actionable && id != null && !inviteBusy) {
            inviteBusy = true
            inviteError = ""
            scope.launch {
                respondInviteCoroutine(
                    accept, teamRepo, id, navController, scope, pendingInvitesState, selectedNotificationState,
                    mutationInFlightState, notificationsLoadingState, loadingMoreState, retryPageState, retryResetState,
                    loadErrorState, snackbarHostState, s, notificationsState, unreadCountState, currentPageState,
                    hasMoreState, inviteErrorState, inviteBusyState,
                )
            }
        }
    }

    // Keyed on Unit, so the first reset load runs once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        loadNotifications()
    }

    Scaffold(
        topBar = {
            if (isSelectionMode) {
                // The format string receives the selected count as its single argument.
                val title = String.format(s.selectedCountFormat(), selectedNotifications.size)
                // In selection mode, back leaves the mode instead of popping the screen. The
                // remembered lambda calls toggleSelectionMode, which reads the current state on
                // each call.
                val onBack = remember { { toggleSelectionMode() } }
                TopBar(
                    title = title,
                    onBack = onBack,
                    actions = {
                        TextButton(
                            // Equal sizes count as all selected, so a tap clears the selection;
                            // otherwise every loaded id is selected.
                            onClick = ToggleSelectAllAction(mutationInFlightState, selectedNotificationsState, notificationsState),
                            enabled = !mutationInFlight
                        ) { Text(s.selectAll(), color = ThemeColors.Primary) }
                        IconButton(
                            onClick = { showBatchDeleteConfirm = true },
                            enabled = !mutationInFlight && !isBatchDeleting && selectedNotifications.isNotEmpty()
                        ) { Icon(Icons.Default.Delete, contentDescription = s.delete(), tint = ThemeColors.ErrorRed) }
                    }
                )
            } else {
                TopBar(
                    title = s.notificationsTitle(),
                    onBack = { navController.popBackStack() },
                    actions = {
                        if (notifications.isNotEmpty()) {
                            // Both actions are hidden when the list is empty and disabled while
                            // any load or mutation runs.
                            IconButton(onClick = { toggleSelectionMode() }, enabled = !isBusy()) {
                                Icon(Icons.Default.Edit, contentDescription = null, tint = ThemeColors.TextPrimary)
                            }
                            IconButton(onClick = { showClearAllConfirm = true }, enabled = !isBusy()) {
                                Icon(Icons.Default.Delete, contentDescription = s.clearAll(), tint = ThemeColors.TextPrimary)
                            }
                        }
                    }
                )
            }
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.ScreenBackground
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.ScreenBackground)
                .padding(padding)
        ) {
            // Order matters: the spinner wins during a reset load, then the error view, then the
            // empty view, then the list. A failed next-page load keeps the list on screen, because
            // the error view needs both lists to be empty.
            if (notificationsLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = ThemeColors.Primary)
                }
            } else if (loadError && notifications.isEmpty() && missingInvites.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(s.loadFailed(), color = ThemeColors.TextSecondary, fontSize = 15.sp)
                        Spacer(Modifier.height(12.dp))
                        Button(
                            onClick = { loadNotifications(retryPage, retryReset) },
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary)
                        ) { Text(s.retry()) }
                    }
                }
            } else if (notifications.isEmpty() && missingInvites.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Drawable resource id of the empty-state illustration
                        Icon(
                            painterResource(2131165300),
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = ThemeColors.TextHint
                        )
                        Spacer(Modifier.height(16.dp))
                        Text(s.noNotifications(), color = ThemeColors.TextHint, fontSize = 15.sp)
                    }
                }
            } else {
                // Invite cards for pending invites without a matching notification come first.
                // Notifications follow, and then, while hasMore is true, a footer that loads the
                // next page.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, Dimens.BottomContentPadding),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The prefix keeps invite keys from clashing with the integer notification ids
                    // in the same list.
                    items(missingInvites.size, key = { "invite_${missingInvites[it].inviteId}" }) { index ->
                        // A tap opens the invite in the detail dialog, where it is answered.
                        InviteCardContent(missingInvites, inviteErrorState, selectedNotificationState)
                            .invoke(this, index, currentComposer, 0)
                    }
                    // Keyed by id, so Compose keeps row state attached to the right item when
                    // pages are appended or items are removed.
                    items(notifications, key = { it.id }) { notification ->
                        NotificationCard(
                            notification = notification,
                            isSelectionMode = isSelectionMode,
                            isSelected = notification.id in selectedNotifications,
                            onClick = {
                                if (isSelectionMode) {
                                    // Selection changes are frozen while a delete or clear runs,
                                    // so the set being deleted does not change.
                                    if (!mutationInFlight) {
                                        selectedNotifications = if (notification.id in selectedNotifications) {
                                            selectedNotifications - notification.id
                                        } else {
                                            selectedNotifications + notification.id
                                        }
                                    }
                                } else {
                                    // Clears any error left over from another notification before
                                    // this one opens.
                                    inviteError = ""
                                    selectedNotification = notification
                                    // Mark-read is sent only for unread items that are not already
                                    // being marked. The dialog opens whatever the outcome.
                                    if (!notification.isRead && notification.id !in markingReadIds) {
                                        markingReadIds = markingReadIds + notification.id
                                        scope.launch {
                                            try {
                                                val response = ApiClient.service.markNotificationRead(notification.id)
                                                if (response.isSuccessful) {
                                                    // The item is replaced by a copy rather than changed
                                                    // in place, so the list state changes and the
                                                    // affected row recomposes.
                                                    notifications = notifications.map {
                                                        if (it.id == notification.id) it.copy(isRead = true) else it
                                                    }
                                                    // coerceAtLeast keeps the counter from going
                                                    // negative when the server count was already lower;
                                                    // for example, 0 - 1 gives 0.
                                                    unreadCount = (unreadCount - 1).coerceAtLeast(0)
                                                }
                                            } catch (e: CancellationException) {
                                                throw e
                                            } catch (e: Exception) {
                                                // Only exceptions show a snackbar. A non-successful
                                                // response leaves the item unread with no message.
                                                snackbarHostState.showSnackbar(s.operationFailed())
                                            } finally {
                                                // Removed in every outcome, so a later tap can send
                                                // the request again.
                                                markingReadIds = markingReadIds - notification.id
                                            }
                                        }
                                    }
                                }
                            },
                            onDelete = if (isSelectionMode) null else {
                                { if (!isBusy()) deletingNotification = notification }
                            }
                        )
                    }
                    // The footer exists only while more pages may exist. It is composed when it
                    // scrolls into view, which starts the load.
                    if (hasMore) {
                        item {
                            // Keyed on currentPage, so it fires once per page: each successful
                            // next page changes currentPage and fires it again while the footer
                            // stays composed. A call skipped by the busy guard runs again only
                            // when currentPage changes or the footer is composed anew.
                            LaunchedEffect(currentPage) {
                                loadNotifications(currentPage + 1, false)
                            }
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                if (loadingMore) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(20.dp),
                                        color = ThemeColors.Primary,
                                        strokeWidth = 2.dp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog exists only while a notification is selected, and relatedId serves as the invite
    // id.
    selectedNotification?.let { notif ->
        val id = notif.relatedId
        // An invite notification stays actionable while the pending invite list has not been loaded yet
        val actionable = id != null && isInviteNotification(notif, id) &&
            (pendingInvites?.any { it.inviteId == id } ?: true)
        // Reading busy and error here means the dialog recomposes whenever they change.
        val busy = inviteBusy
        val error = inviteError
        // Remembered while this dialog stays composed. It reads inviteBusy at call time, so
        // dismissal is refused while an invite response is in flight.
        val onDismiss = remember {
            {
                if (!inviteBusy) {
                    selectedNotification = null
                }
            }
        }
        NotificationDetailSheet(
            notification = notif,
            onDismiss = onDismiss,
            actionable = actionable,
            busy = busy,
            error = error,
            onAcceptInvite = { respondToInvite(actionable, id, accept = true) },
            onDeclineInvite = { respondToInvite(actionable, id, accept = false) }
        )
    }

    // Single delete confirmation. Dismissal and cancel are blocked while the request runs. On
    // success this dialog closes, the detail dialog closes if it showed the same item, and page 1
    // reloads. On failure the dialog stays open and a snackbar appears.
    deletingNotification?.let { notif ->
        val onDismiss = remember {
            {
                if (!mutationInFlight) {
                    deletingNotification = null
                }
            }
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = {
                        if (!isBusy()) {
                            // Set before launching, so the button disables and isBusy blocks loads
                            // and other mutations until the request ends.
                            mutationInFlight = true
                            scope.launch {
                                val deleted = try {
                                    ApiClient.service.deleteNotification(notif.id).isSuccessful
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    false
                                }
                                // Cleared before loadNotifications is called, so its isBusy check
                                // does not reject the reload.
                                mutationInFlight = false
                                if (deleted) {
                                    if (selectedNotification?.id == notif.id) {
                                        selectedNotification = null
                                    }
                                    deletingNotification = null
                                    // Reloads page 1, which drops any further pages loaded so far.
                                    loadNotifications()
                                } else {
                                    snackbarHostState.showSnackbar(s.operationFailed())
                                }
                            }
                        }
                    },
                    enabled = !isBusy()
                ) { Text(s.delete(), color = ThemeColors.ErrorRed) }
            },
            dismissButton = {
                val onCancel = remember { { deletingNotification = null } }
                TextButton(onClick = onCancel, enabled = !mutationInFlight) { Text(s.cancel()) }
            },
            title = { Text(s.deleteNotificationTitle()) },
            text = { Text(String.format(s.deleteNotificationMessage(), notif.title)) }
        )
    }

    // Batch delete confirmation. Selected ids are deleted one request at a time, and a failure
    // does not stop the loop. Afterwards selection mode ends and page 1 reloads whatever the
    // outcome, with a snackbar if any delete failed.
    if (showBatchDeleteConfirm) {
        // Dismissing or cancelling only hides the dialog; the selection is kept.
        val onDismiss = remember { { showBatchDeleteConfirm = false } }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = {
                        showBatchDeleteConfirm = false
                        if (!isBusy() && selectedNotifications.isNotEmpty()) {
                            // Captures the current immutable set for the loop; selection changes
                            // are frozen anyway while mutationInFlight is true.
                            val ids = selectedNotifications
                            mutationInFlight = true
                            isBatchDeleting = true
                            scope.launch {
                                var failed = false
                                // Requests run in sequence, N ids making N calls. With 3 ids and
                                // the second failing, the third is still tried and failed ends up
                                // true.
                                for (id in ids) {
                                    val deleted = try {
                                        ApiClient.service.deleteNotification(id).isSuccessful
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Exception) {
                                        false
                                    }
                                    if (!deleted) failed = true
                                }
                                // The flags clear before the reload, so isBusy lets
                                // loadNotifications run.
                                isBatchDeleting = false
                                mutationInFlight = false
                                selectedNotifications = emptySet()
                                isSelectionMode = false
                                loadNotifications()
                                if (failed) {
                                    snackbarHostState.showSnackbar(s.operationFailed())
                                }
                            }
                        }
                    }
                ) { Text(s.delete(), color = ThemeColors.ErrorRed) }
            },
            dismissButton = {
                val onCancel = remember { { showBatchDeleteConfirm = false } }
                TextButton(onClick = onCancel) { Text(s.cancel()) }
            },
            title = { Text(s.batchDeleteTitle()) },
            text = { Text(String.format(s.batchDeleteMessage(), selectedNotifications.size)) }
        )
    }

    // Clear-all confirmation. On success, local state is reset directly without a reload, so
    // invite cards from pendingInvites remain. The dialog closes either way and a snackbar tells
    // the outcome.
    if (showClearAllConfirm) {
        val onDismiss = remember {
            {
                if (!mutationInFlight) {
                    showClearAllConfirm = false
                }
            }
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = GuardedLoadAction(
                        scope, mutationInFlightState, notificationsLoadingState, loadingMoreState, snackbarHostState, s,
                        notificationsState, unreadCountState, hasMoreState, currentPageState, selectedNotificationsState,
                        selectedNotificationState, showClearAllConfirmState,
                    ),
                    enabled = !isBusy()
                ) { Text(s.clearAll(), color = ThemeColors.ErrorRed) }
            },
            dismissButton = {
                val onCancel = remember { { showClearAllConfirm = false } }
                TextButton(onClick = onCancel, enabled = !mutationInFlight) { Text(s.cancel()) }
            },
            title = { Text(s.clearAllTitle()) },
            text = { Text(s.clearAllMessage()) }
        )
    }
}

/**
 * One notification row. Selection takes precedence over unread state for background, border and
 * elevation: selected gets the selected background, a primary border and elevation 1; unread gets
 * the unread border and elevation 1; read gets no border and elevation 0. The checkbox and delete
 * button appear only when the caller asks for them.
 */
@Composable
fun NotificationCard(
    notification: NotificationItem,
    isSelectionMode: Boolean = false,
    isSelected: Boolean = false,
    onClick: () -> Unit,
    onDelete: (() -> Unit)? = null
) {
    // Only the Chinese text set is bundled; the current language is read but not used to pick one.
    LocalLanguage.current
    val s: TextProvider = ChineseTextProvider
    val containerColor = if (isSelected) {
        ThemeColors.SelectedCardBackground
    } else if (!notification.isRead) {
        ThemeColors.CardBackground
    } else {
        ThemeColors.CardBackground
    }
    // Transparent stands for no border: the Card then gets null instead of a transparent stroke.
    val borderColor = if (isSelected) {
        ThemeColors.Primary
    } else if (!notification.isRead) {
        ThemeColors.UnreadBorder
    } else {
        Color.Transparent
    }
    val elevation = if (isSelected || !notification.isRead) 1 else 0
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
        border = if (borderColor != Color.Transparent) BorderStroke(1.dp, borderColor) else null
    ) {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isSelectionMode) {
                // The checkbox forwards to onClick, so tapping the checkbox or the card toggles
                // selection the same way.
                Checkbox(checked = isSelected, onCheckedChange = { onClick() })
                Spacer(Modifier.width(8.dp))
            }
            // weight(1f) lets the text take the remaining width, which keeps the delete button at
            // the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                // Unread titles are drawn semibold, read titles at normal weight.
                Text(
                    notification.title,
                    color = ThemeColors.TextPrimary,
                    fontSize = 15.sp,
                    fontWeight = if (notification.isRead) FontWeight.Normal else FontWeight.SemiBold
                )
                Spacer(Modifier.height(4.dp))
                // The body is cut to two lines and ends with an ellipsis.
                Text(
                    notification.content ?: s.noContent(),
                    color = ThemeColors.TextSecondary,
                    fontSize = 13.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The caller passes null in selection mode, which hides the button.
            if (onDelete != null) {
                IconButton(onClick = onDelete) {
                    Icon(Icons.Default.Delete, contentDescription = s.delete(), tint = ThemeColors.TextHint)
                }
            }
        }
    }
}

/**
 * True when the notification points at this invite id and is typed as a team invite. That means
 * its type is one of the two invite type names, or its type is null or empty and its category is
 * team_invite. For example, relatedId 5 with a null type and category team_invite matches invite
 * 5, while relatedId 5 never matches invite 6.
 */
private fun isInviteNotification(notification: NotificationItem, inviteId: Int): Boolean {
    val relatedId = notification.relatedId
    return relatedId != null && relatedId == inviteId &&
        (listOf("team_invite", "team_invitation").contains(notification.type) ||
            notification.type.isNullOrEmpty() && notification.relatedType == "team_invite")
}

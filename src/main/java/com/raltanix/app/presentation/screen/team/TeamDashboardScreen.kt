/*
 * Shows one team's dashboard: a top bar, a statistics block and a scrolling list of specimen
 * cards, plus confirmation dialogs and a member bottom sheet. TeamDashboardScreen reads all state
 * from TeamDashboardViewModel, asks it to load on first composition and on every resume, and then
 * shows a skeleton, an error panel or TeamDashboardContent. Each dialog and the sheet appears
 * while its view-model flag or pending-removal value is set. Their buttons call view-model actions
 * that report an outcome string through a callback, which the screen shows as a snackbar from its
 * own coroutine scope. The remaining composables take only parameters or view-model state and hold
 * no state of their own.
 */
package com.raltanix.app.presentation.screen.team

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings
import kotlinx.coroutines.launch
import app.model.Specimen

/**
 * Shared status colours: the same constant tints a status chip, its matching stat card and the
 * owner badge, so changing one changes all of them together.
 */
val ConfirmedColor = ThemeColors.Primary
val PendingColor = ThemeColors.Warning
val RejectedColor = ThemeColors.Error
val MemberStatColor = ThemeColors.ChartColor2
val AverageStatColor = ThemeColors.ChartColor3
/**
 * The second to fourth entries reuse the status and stat colours above, so editing those constants
 * also changes this palette.
 */
val ChartPalette: List<Color> = listOf(
    ThemeColors.ChartColor1,
    MemberStatColor,
    ConfirmedColor,
    AverageStatColor,
    ThemeColors.ChartColor4,
    ThemeColors.ChartColor5,
    ThemeColors.ChartColor6,
    ThemeColors.ChartColor7
)

// -----------------------------------------------------------------------------
// 主屏幕
// -----------------------------------------------------------------------------

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamDashboardScreen(
    navController: NavController,
    teamId: Int,
    vm: TeamDashboardViewModel = viewModel()
) {
    // Localised strings for the current language; every label below reads from this object except
    // the few literal texts.
    val s = LocalStrings.current.strings

    // Remembered so the same host survives recomposition; every action callback on this screen
    // posts to it.
    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar suspends, so the callbacks from view-model actions launch it in this
    // composition-bound scope, which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Read on each recomposition and passed down as nullable; it stays null when AuthManager has
    // no user.
    val currentUserId = AuthManager.getUser()?.id

    // Keyed on teamId, so opening a different team through the same composable runs the load
    // again.
    LaunchedEffect(teamId) { vm.loadDashboard(teamId) }

    // 页面回到前台时重新加载
    val lifecycleOwner = LocalLifecycleOwner.current
    // Adding an observer to a lifecycle that is already resumed replays ON_RESUME to it. Entering
    // the screen therefore also reaches this reload, as well as the LaunchedEffect above.
    // Returning from the background or from another screen reloads again.
    // ResumeRefreshObserver reloads once the view model's refresh interval has passed since the
    // last load; TeamLifecycleObserverDisposer removes it when the effect leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = ResumeRefreshObserver(vm, teamId)
        lifecycleOwner.lifecycle.addObserver(observer)
        TeamLifecycleObserverDisposer(lifecycleOwner, observer)
    }

    // Dialog for the owner-only add action. Dismissing by tapping outside also clears the typed
    // text, and a successful or failed submit reports its message through the snackbar callback.
    if (vm.inputDialogVisible.value) {
        AlertDialog(
            onDismissRequest = {
                vm.setInputDialogVisible(false)
                vm.inputText.value = ""
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        vm.submitInput(teamId) { message ->
                            scope.launch { snackbarHostState.showSnackbar(message) }
                        }
                    },
                    enabled = !vm.isSubmitting.value
                ) {
                    // While a submit is in flight, the confirm button is disabled and shows a
                    // small spinner in place of its label, so repeated taps cannot start a second
                    // submit.
                    TeamActionButtonContent(s, vm)(this, currentComposer, 0)
                }
            },
            dismissButton = {
                TextButton(onClick = { vm.setInputDialogVisible(false) }) {
                    Text(s.cancel)
                }
            },
            title = { Text(s.inputDialogTitle, fontWeight = FontWeight.Bold) },
            text = {
                Column {
                    Text(s.inputDialogHint, color = ThemeColors.TextSecondary, fontSize = 13.sp)
                    Spacer(Modifier.height(10.dp))
                    // Two-way bound to vm.inputText: each keystroke writes back to the view model,
                    // which submitInput then reads.
                    OutlinedTextField(
                        value = vm.inputText.value,
                        onValueChange = { vm.inputText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(s.inputDialogTitle) },
                        singleLine = true
                    )
                }
            }
        )
    }

    // Copied into a local so the lambdas below capture a non-null member. The dialog stays up
    // while the value is non-null; cancel and outside-tap both set it back to null.
    val memberToRemove = vm.memberToRemove.value
    if (memberToRemove != null) {
        // The message text falls back from nickname to user name to a literal, and takes the id
        // from userId, then user.id, then the membership row's own id. An empty team name is used
        // if the team is not loaded.
        AlertDialog(
            onDismissRequest = { vm.memberToRemove.value = null },
            confirmButton = {
                TextButton(onClick = {
                    vm.removeMember(teamId, memberToRemove) { message ->
                        scope.launch { snackbarHostState.showSnackbar(message) }
                    }
                }) {
                    Text("移出", color = ThemeColors.Error)
                }
            },
            dismissButton = {
                TextButton(onClick = { vm.memberToRemove.value = null }) {
                    Text(s.cancel)
                }
            },
            title = { Text(s.removeMemberTitle, fontWeight = FontWeight.Bold) },
            text = {
                val name = memberToRemove.name ?: memberToRemove.user?.name ?: "成员"
                val id = memberToRemove.userId ?: memberToRemove.user?.id ?: memberToRemove.id
                val teamName = vm.team?.name ?: ""
                Text("将 $name（ID $id）移出「$teamName」？")
            }
        )
    }

    // Same pattern as the member dialog: a non-null specimenToRemove, set from a card's delete
    // icon, opens this confirmation, and clearing it closes the dialog.
    val specimenToRemove = vm.specimenToRemove.value
    if (specimenToRemove != null) {
        AlertDialog(
            onDismissRequest = { vm.specimenToRemove.value = null },
            confirmButton = {
                TextButton(onClick = {
                    vm.removeSpecimen(teamId, specimenToRemove) { message ->
                        scope.launch { snackbarHostState.showSnackbar(message) }
                    }
                }) {
                    Text(s.confirm, color = ThemeColors.Error)
                }
            },
            dismissButton = {
                TextButton(onClick = { vm.specimenToRemove.value = null }) {
                    Text(s.cancel)
                }
            },
            title = { Text(s.removeSpecimenTitle, fontWeight = FontWeight.Bold) },
            text = { Text(s.removeSpecimenMessage) }
        )
    }

    // The sheet state is remembered inside the condition, so a fresh state is created each time
    // the sheet opens and is discarded when the flag goes false.
    if (vm.memberSheetVisible.value) {
        val sheetState = rememberModalBottomSheetState()
        ModalBottomSheet(
            onDismissRequest = { vm.setMemberSheetVisible(false) },
            sheetState = sheetState,
            containerColor = ThemeColors.Surface
        ) {
            // Sheet actions report through the same snackbar path as the dialogs, so messages
            // appear on the scaffold behind the sheet.
            MemberManagementSheet(
                vm = vm,
                teamId = teamId,
                onMessage = { message ->
                    scope.launch { snackbarHostState.showSnackbar(message) }
                }
            )
        }
    }

    // The title falls back to the generic dashboard title until the team has loaded. The members
    // button is always shown; the add button below depends on vm.isOwner.
    Scaffold(
        topBar = {
            TopBar(
                title  = vm.team?.name ?: s.teamDashboardTitle,
                onBack = { navController.popBackStack() },
                actions = {
                    TeamTopBarActions(vm, navController, teamId, s)
                    if (vm.isOwner) {
                        IconButton(onClick = { vm.setInputDialogVisible(true) }) {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = s.inputDialogTitle,
                                tint = ThemeColors.Primary
                            )
                        }
                    }
                }
            )
        },
        snackbarHost = {
            AppSnackbarHost(
                hostState = snackbarHostState
            )
        },
        containerColor = ThemeColors.Background
    ) { paddingValues ->
        if (vm.isLoading) {
            // Loading takes priority over both error and content, so a reload always shows
            // placeholder rows.
            DashboardSkeleton(Modifier.fillMaxSize().padding(paddingValues))
        } else if (vm.errorMessage.isNotEmpty() && (vm.accessDenied || vm.team == null)) {
            // The error panel is used only when a message exists and either the error is permanent
            // or no team is loaded. A transient error while a team is already loaded falls through
            // to the normal content.
            Box(
                Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(vm.errorMessage, color = ThemeColors.Error)
                    // Retry is offered only for non-permanent errors and simply calls
                    // loadDashboard again.
                    if (!vm.accessDenied) {
                        Spacer(Modifier.height(12.dp))
                        TextButton(onClick = { vm.loadDashboard(teamId) }) {
                            Text(s.retry)
                        }
                    }
                }
            }
        } else {
            // The content gets the scaffold padding so the list starts below the top bar and
            // clears the snackbar area.
            TeamDashboardContent(
                vm            = vm,
                navController = navController,
                teamId        = teamId,
                currentUserId = currentUserId,
                modifier      = Modifier.fillMaxSize().padding(paddingValues)
            )
        }
    }
}

/**
 * Stat tile: the value is shown large in the given colour over a small grey label. When a subtitle
 * is given, it sits to the right of the label in the value's colour.
 */
@Composable
fun StatCard(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    color: Color,
    subtitle: String? = null
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(value, color = color, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(2.dp))
            // A null subtitle shows the label alone; StatisticsSection passes null whenever a
            // percentage would be misleading or would divide by zero.
            if (subtitle != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(label, color = ThemeColors.TextSecondary, fontSize = 11.sp)
                    Spacer(Modifier.width(4.dp))
                    Text(subtitle, color = color, fontSize = 10.sp)
                }
            } else {
                Text(label, color = ThemeColors.TextSecondary, fontSize = 11.sp)
            }
        }
    }
}

/**
 * Works out the dashboard figures from view-model state and lays out the statistics header and the
 * specimen cards as one scrolling list.
 */
@Composable
fun TeamDashboardContent(
    vm: TeamDashboardViewModel,
    navController: NavController,
    teamId: Int,
    currentUserId: Int?,
    modifier: Modifier = Modifier
) {
    val s = LocalStrings.current.strings
    val team = vm.team
    val specimens = vm.specimens
    val members = vm.members
    val statistics = vm.pagination
    // Prefers the statistics total and falls back to the specimen total counter when no statistics
    // object is loaded.
    val totalCount = statistics?.totalSpecimens ?: vm.totalCount
    // 队长不在成员列表中时也计入成员数
    val ownerId = team?.leaderId
    // The owner is matched by userId or, failing that, user.id. If no member matches, the owner
    // still counts: 3 listed members without the owner gives memberCount 4.
    val ownerMissing = ownerId != null && members.none { (it.userId ?: it.user?.id) == ownerId }
    val memberCount = members.size + if (ownerMissing) 1 else 0
    // A missing statistics object shows all three status counts as 0 rather than hiding the cards.
    val confirmedCount = statistics?.identifiedCount ?: 0
    val pendingCount = statistics?.unidentifiedCount ?: 0
    val rejectedCount = statistics?.failedCount ?: 0
    // Specimens per member to one decimal place using the default locale, e.g. 10 specimens and 4
    // members gives "2.5". With no members it is the literal "0", avoiding a division by zero.
    val average = if (memberCount > 0) "%.1f".format(totalCount.toDouble() / memberCount) else "0"

    // The list's rows (partial-error row, statistics, specimen search, overview, cards, load more)
    // are TeamDetailLazyContent's.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = Dimens.ListBottomPadding),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        content = TeamDetailLazyContent(
            vm, specimens, teamId, s, memberCount, totalCount, confirmedCount, pendingCount,
            rejectedCount, average, members, currentUserId, navController
        )
    )
}

/**
 * Placeholder shown while loading: three fixed 80dp grey rows with the same horizontal padding and
 * bottom list padding as the real content.
 */
@Composable
fun DashboardSkeleton(modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = Dimens.ListBottomPadding)
    ) {
        items(3) {
            SkeletonBox(
                Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .height(80.dp)
            )
        }
    }
}

@Composable
fun SkeletonBox(modifier: Modifier = Modifier) {
    // Plain rectangle in the placeholder colour; the caller's modifier sets its size and padding.
    Box(modifier.background(ThemeColors.Placeholder, RectangleShape))
}

/**
 * Header line plus two rows of three equal-width stat cards. The header text switches to a
 * partial-data warning when allLoaded is false.
 */
@Composable
fun StatisticsSection(
    memberCount: Int,
    totalCount: Int,
    confirmedCount: Int,
    pendingCount: Int,
    rejectedCount: Int,
    average: String,
    loadedCount: Int,
    allLoaded: Boolean
) {
    val s = LocalStrings.current.strings
    Column(
        Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            if (allLoaded) "鉴定统计：已加载 $loadedCount / $totalCount 条"
            else "部分鉴定统计：已加载 $loadedCount / $totalCount 条，以下数量仅含已加载记录",
            color = ThemeColors.TextSecondary,
            fontSize = 12.sp
        )
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Members, total specimens and the pre-formatted average; weight(1f) on each card
            // splits the row width evenly.
            StatCard(Modifier.weight(1f), s.statMembers, memberCount.toString(), MemberStatColor)
            StatCard(Modifier.weight(1f), s.statSpecimens, totalCount.toString(), ConfirmedColor)
            StatCard(Modifier.weight(1f), s.statAverage, average, AverageStatColor)
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The percentage appears only when all records are loaded and the total is non-zero,
            // e.g. 7 confirmed of 20 gives 35.0 and is shown as "35%". Otherwise the card shows
            // the count alone.
            StatCard(
                Modifier.weight(1f),
                s.statConfirmed,
                confirmedCount.toString(),
                ConfirmedColor,
                if (allLoaded && totalCount > 0) {
                    "%.0f".format(confirmedCount.toDouble() / totalCount * 100) + "%"
                } else {
                    null
                }
            )
            StatCard(
                Modifier.weight(1f),
                s.statPending,
                pendingCount.toString(),
                PendingColor,
                if (allLoaded && totalCount > 0) {
                    "%.0f".format(pendingCount.toDouble() / totalCount * 100) + "%"
                } else {
                    null
                }
            )
            // The rejected card never gets a percentage subtitle, whatever the load state.
            StatCard(Modifier.weight(1f), s.statRejected, rejectedCount.toString(), RejectedColor)
        }
    }
}

/**
 * Pill-shaped status label: status 1 uses the confirmed colours, 2 uses the rejected colours, and
 * any other code, including unknown ones, gets the pending colours. The text always comes from
 * specimen.identifyStatusLabel.
 */
@Composable
fun SpecimenStatusChip(specimen: Specimen) {
    val s = LocalStrings.current.strings
    val (label, background, contentColor) = when (specimen.status) {
        1 -> Triple(specimen.identifyStatusLabel, ThemeColors.Surface, ConfirmedColor)
        2 -> Triple(specimen.identifyStatusLabel, ThemeColors.ErrorLight, RejectedColor)
        else -> Triple(specimen.identifyStatusLabel, ThemeColors.WarningLight, PendingColor)
    }
    // RoundedCornerShape(50) is a percentage, so the corners are fully rounded into a pill at any
    // size.
    Surface(shape = RoundedCornerShape(50), color = background) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = contentColor,
            fontSize = 11.sp
        )
    }
}

/**
 * Scrolling member list with an avatar initial, an owner badge and an optional specimen count for
 * each row, followed by an owner-only section of pending join requests with approve and reject
 * buttons.
 */
@Composable
fun MemberManagementSheet(
    vm: TeamDashboardViewModel,
    teamId: Int,
    onMessage: (String) -> Unit
) {
    val s = LocalStrings.current.strings
    Column(
        Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 12.dp)
    ) {
        // This count is vm.members.size, so it does not add a missing owner the way the
        // dashboard's memberCount does.
        Text(
            "${s.teamMembers} (${vm.members.size})",
            modifier = Modifier.padding(bottom = 12.dp),
            color = ThemeColors.TextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        for (member in vm.members) {
            // This row-level isOwner marks the team owner's row. vm.isOwner, used further down, is
            // about the viewing user, and the two gate different things.
            val isOwner = vm.team?.leaderId?.let { it == (member.userId ?: member.user?.id) } ?: false
            val name = member.name ?: member.user?.name ?: s.unnamedMember
            // Name is never null after the fallbacks, so "U" is shown only when the resolved name
            // is an empty string.
            val initial = name.firstOrNull()?.toString() ?: "U"
            Row(
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier.size(40.dp).background(
                        if (isOwner) ThemeColors.Primary else ThemeColors.Primary.copy(alpha = 0.15f),
                        CircleShape
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        initial,
                        color = if (isOwner) ThemeColors.Surface else ThemeColors.Primary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            name,
                            color = ThemeColors.TextPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        if (isOwner) {
                            Spacer(Modifier.width(6.dp))
                            Surface(shape = RoundedCornerShape(4.dp), color = ThemeColors.WarningLight) {
                                Text(
                                    s.owner,
                                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                    color = PendingColor,
                                    fontSize = 10.sp
                                )
                            }
                        }
                    }
                    // The submitted-count line is left out entirely when specimenCount is null,
                    // rather than showing zero.
                    member.specimenCount?.let { count ->
                        Text(
                            "${s.submittedPrefix} $count ${s.itemsUnit}",
                            color = ThemeColors.TextTertiary,
                            fontSize = 12.sp
                        )
                    }
                }
                // The remove icon appears only for an owner viewing someone else's row, so the
                // owner cannot remove themselves. Tapping it sets memberToRemove, which opens the
                // screen's confirmation dialog.
                if (vm.isOwner && !isOwner) {
                    IconButton(
                        onClick = { vm.memberToRemove.value = member },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = name,
                            tint = ThemeColors.TextSecondary
                        )
                    }
                }
            }
            HorizontalDivider(color = ThemeColors.Surface)
        }
        // Pending requests are shown only to the owner, and only when at least one request exists.
        if (vm.isOwner) {
            val pendingMembers = vm.memberSummaries
            if (pendingMembers.isNotEmpty()) {
                Spacer(Modifier.height(12.dp))
                Text(
                    "${s.pendingRequests} (${pendingMembers.size})",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = ThemeColors.TextPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                for (member in pendingMembers) {
                    val name = member.name ?: member.user?.name ?: s.unnamedMember
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            name,
                            modifier = Modifier.weight(1f),
                            color = ThemeColors.TextPrimary,
                            fontSize = 13.sp
                        )
                        // Approve and reject pass the sheet's onMessage straight through, so their
                        // results appear as snackbars like the other actions.
                        TextButton(
                            onClick = { vm.approveMember(teamId, member, onMessage) },
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                        ) {
                            Text(s.approve)
                        }
                        TextButton(
                            onClick = { vm.rejectMember(teamId, member, onMessage) },
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                        ) {
                            Text(s.reject, color = ThemeColors.Error)
                        }
                    }
                }
            }
        }
        // Bottom space so the last row is not flush with the sheet's lower edge.
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Specimen row: the status chip on the left and action icons pushed to the right by a weighted
 * spacer. Edit and move icons appear only when their callbacks are non-null; delete is always
 * shown. The icon buttons take their own taps, so they do not fire the card's onClick.
 */
@Composable
fun SpecimenCard(
    specimen: Specimen,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    onEdit: (() -> Unit)? = null,
    onMove: (() -> Unit)? = null
) {
    val s = LocalStrings.current.strings
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpecimenStatusChip(specimen)
            Spacer(Modifier.weight(1f))
            if (onEdit != null) {
                IconButton(onClick = onEdit) {
                    Icon(Icons.Default.Edit, contentDescription = null, tint = ThemeColors.Primary)
                }
            }
            if (onMove != null) {
                IconButton(onClick = onMove) {
                    Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, tint = ThemeColors.Primary)
                }
            }
            IconButton(onClick = onDelete) {
                Icon(Icons.Default.Delete, contentDescription = s.removeSpecimenTitle, tint = ThemeColors.Error)
            }
        }
    }
}

/*
 * Renders one team's detail screen from many state holders of TeamDetailViewModel, which it reads
 * during composition so that any change recomposes the screen. When it first enters composition,
 * and again whenever teamId changes, it loads the team and then page 1 of specimens. From the
 * loaded specimens and members it derives summary numbers and per-member counts, then passes them
 * to TeamDetailListBuilder, which builds the list content. Invite, remove, approve, reject, join
 * and delete actions call view-model methods in the composition's coroutine scope, and the
 * returned message goes to a snackbar. Dialogs and the member bottom sheet appear only while their
 * view-model flags are set; clearing those flags dismisses them. The smaller composables at the
 * end are the card, badge and row pieces used for statistics and specimens.
 */
package com.raltanix.app.presentation.screen.team

import android.app.Activity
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.raltanix.app.data.location.LocationUtils
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.launch
import app.model.Specimen
import app.model.TeamMember
import app.text.LocalStrings

/**
 * Status colors are aliases of ThemeColors entries. SpecimenStatusBadge uses Identified for status
 * 1, Failed for status 2, and Pending for every other status value.
 */
val StatusIdentifiedColor = ThemeColors.Primary
val StatusPendingColor = ThemeColors.Warning
val StatusFailedColor = ThemeColors.Error
val InfoColor = ThemeColors.Info
val SuccessColor = ThemeColors.Success

/**
 * An eight-entry palette built from the status colors and the chart colors. A color's position in
 * this list is the index it answers to.
 */
val RoleColors: List<Color> = listOf(
    StatusPendingColor,
    InfoColor,
    ThemeColors.ChartAccent,
    SuccessColor,
    StatusFailedColor,
    ThemeColors.ChartHighlight,
    ThemeColors.ChartMuted,
    ThemeColors.ChartDeep
)

/**
 * Per-member tally built by memberStats from loaded specimens only. count is every specimen
 * attributed to the member, unidentified counts status 0, and failed counts status 2.
 */
data class MemberStat(val member: TeamMember, val count: Int, val unidentified: Int, val failed: Int)

/**
 * isJoinRoute only controls whether the apply-to-join button appears on the access-denied screen.
 * vm defaults to the ViewModel scoped by viewModel(), so state survives recomposition and
 * configuration changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamDetailScreen(
    navController: NavHostController,
    teamId: Int,
    isJoinRoute: Boolean = false,
    vm: TeamDetailViewModel = viewModel()
) {
    val s = LocalStrings.current.strings
    val context = LocalContext.current

    // Read on every recomposition. With no signed-in user, currentUserId is null and isAdmin is
    // false.
    val currentUser = AuthManager.getUser()
    val currentUserId = currentUser?.id
    val isAdmin = currentUser?.isAdmin() == true

    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Kept local rather than in the view model. It only disables the join button and shows a
    // spinner while joinTeam is in flight.
    var isJoining by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the screen enters composition. It tints the status
    // bar and sets isAppearanceLightStatusBars to true, which gives dark icons. If the context is
    // not directly an Activity, nothing is changed.
    LaunchedEffect(Unit) {
        val activity = context as? Activity
        if (activity != null) {
            val window = activity.window
            window.statusBarColor = ThemeColors.StatusBar.toArgb()
            WindowCompat.getInsetsController(window, activity.window.decorView).isAppearanceLightStatusBars = true
        }
    }

    // Local names differ from the view-model names. pendingKeyword holds the phone typed into the
    // invite dialog, memberList holds members awaiting approval, selectedSpecimen is the specimen
    // pending deletion, and accessDenied marks a viewer who is not a member.
    val team = vm.team.value
    val members = vm.members.value
    val specimens = vm.specimens.value
    val isLoading = vm.loading.value
    val errorMessage = vm.errorMessage.value
    val searchQuery = vm.searchInput.value
    val searchKeyword = vm.keyword.value
    val selectedMemberId = vm.selectedTab.value
    val currentPage = vm.currentPage.intValue
    val totalPages = vm.pageCount.intValue
    val totalSpecimenCount = vm.totalCount.intValue
    val isLoadingMore = vm.specimensLoading.value
    val showMembersSheet = vm.showSheet.value
    val showInviteDialog = vm.showInviteSheet.value
    val invitePhone = vm.pendingKeyword.value
    val inviteLoading = vm.isInviting.value
    val memberToRemove = vm.memberToRemove.value
    val specimenToDelete = vm.selectedSpecimen.value
    val pendingMembers = vm.memberList.value
    val isNotMember = vm.accessDenied.value

    // Stays false until the team has loaded, so leader-only controls are hidden during loading.
    val isLeader = team?.isLeader == true

    // Recomputed only when the specimens list instance changes. Per-member counts and
    // statisticsComplete use this result rather than the raw list.
    val loadedSpecimens = remember(specimens) { LocationUtils.distinctSpecimensWithId(specimens) }
    // Totals come from LocationUtils.buildSatelliteSummary. totalSpecimenCount is a key so that a
    // new server total refreshes the numbers even if the list is unchanged.
    val statistics = remember(specimens, members, totalSpecimenCount) {
        LocationUtils.buildSatelliteSummary(specimens, members, totalSpecimenCount)
    }
    val totalSpecimens = statistics.totalSpecimens
    val identifiedCount = statistics.identifiedCount
    val unidentifiedCount = statistics.unidentifiedCount
    val failedCount = statistics.failedCount
    // Statistics are complete once every specimen of the team has been loaded
    val statisticsComplete = loadedSpecimens.size >= totalSpecimens

    // Recomputed when the specimens or members keys change. The block reads plain lists, not
    // snapshot state. Each member gets a zero entry keyed by userId, or by id when userId is null.
    // Example: member A has userId 5 and member B has a null userId with id 9. Specimens {userId
    // 5, status 0}, {collectorId 9, status 2} and {userId 7} give A count 1 and unidentified 1,
    // give B count 1 and failed 1, and drop the third specimen.
    val memberStats = remember(specimens, members) {
        derivedStateOf {
            val map = LinkedHashMap<Int, MemberStat>()
            for (member in members) {
                map[member.userId ?: member.id] = MemberStat(member, 0, 0, 0)
            }
            for (specimen in loadedSpecimens) {
                // userId wins over collectorId. A specimen with neither ID is skipped. A specimen
                // whose ID matches no member key is ignored, so member counts can add up to less
                // than loadedSpecimens.size.
                val uid = specimen.userId ?: specimen.collectorId ?: continue
                val stat = map[uid]
                if (stat != null) {
                    map[uid] = stat.copy(
                        count = stat.count + 1,
                        unidentified = stat.unidentified + if (specimen.status == 0) 1 else 0,
                        failed = stat.failed + if (specimen.status == 2) 1 else 0
                    )
                }
            }
            // LinkedHashMap keeps member order and the sort is stable, so members with equal
            // counts stay in the order of the members list.
            map.values.sortedByDescending { it.count }
        }
    }

    // Falls back to 1 only when memberStats is empty. If there are members but every count is 0,
    // the result is 0.
    val maxMemberCount = remember(memberStats) {
        derivedStateOf { memberStats.value.maxOfOrNull { it.count } ?: 1 }
    }

    // Formats to one decimal place using the default locale. For example, 7 specimens across 2
    // members gives "3.5". With no members it gives "0", which avoids dividing by zero.
    val avgPerMember = remember(totalSpecimens, members) {
        derivedStateOf {
            if (members.size > 0) String.format("%.1f", totalSpecimens.toDouble() / members.size) else "0"
        }
    }

    // Restarts whenever teamId changes. Both calls run in order in the same coroutine: team data
    // first, then page 1 of specimens with true as the third argument.
    LaunchedEffect(teamId) {
        vm.loadTeamData(teamId)
        vm.loadSpecimens(teamId, 1, true)
    }

    // Dismissing by tapping outside hides the dialog and clears the typed phone. Cancel only hides
    // it, so the phone text remains for the next opening.
    if (showInviteDialog) {
        AlertDialog(
            onDismissRequest = {
                vm.setShowInviteSheet(false)
                vm.pendingKeyword.value = ""
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch {
                            // inviteMember takes only teamId, so the phone number must come from
                            // the view model's own pendingKeyword. Whether the dialog closes
                            // afterwards depends on the view model.
                            val message = vm.inviteMember(teamId)
                            snackbarHostState.showSnackbar(message)
                        }
                    },
                    enabled = !inviteLoading
                ) {
                    // While inviteLoading is true, the confirm button is disabled and shows a
                    // small spinner instead of its label, which blocks repeated invites.
                    if (inviteLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                    } else {
                        Text(s.confirm())
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = { vm.setShowInviteSheet(false) }) {
                    Text(s.cancel())
                }
            },
            title = { Text(s.inviteMemberTitle(), fontWeight = FontWeight.Bold) },
            text = {
                Column {
                    Text(s.invitePhoneLabel(), color = ThemeColors.TextSecondary, fontSize = 13.sp)
                    Spacer(modifier = Modifier.height(10.dp))
                    OutlinedTextField(
                        value = invitePhone,
                        onValueChange = { vm.pendingKeyword.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(s.phoneNumber()) },
                        singleLine = true
                    )
                }
            }
        )
    }

    // Shown while memberToRemove is non-null. Only the close icon in the member sheet sets it, and
    // only for a leader viewer. Setting it back to null hides the dialog.
    if (memberToRemove != null) {
        AlertDialog(
            onDismissRequest = { vm.memberToRemove.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch {
                            // memberToRemove is the value captured at this composition and is
                            // passed unchanged to removeMember.
                            val message = vm.removeMember(teamId, memberToRemove)
                            snackbarHostState.showSnackbar(message)
                        }
                    }
                ) {
                    // A hard-coded literal label drawn in the error color, unlike the other
                    // buttons, which take their text from the strings bundle.
                    Text("\u79fb\u51fa", color = ThemeColors.Error)
                }
            },
            dismissButton = {
                TextButton(onClick = { vm.memberToRemove.value = null }) {
                    Text(s.cancel())
                }
            },
            title = { Text(s.removeMemberTitle(), fontWeight = FontWeight.Bold) },
            text = {
                val name = memberToRemove.name ?: memberToRemove.user?.name ?: "\u6210\u5458"
                val displayId = memberToRemove.userId ?: memberToRemove.user?.id ?: memberToRemove.id
                val teamName = team?.name ?: ""
                Text("\u5c06 $name\uff08ID $displayId\uff09\u79fb\u51fa\u300c$teamName\u300d\uff1f")
            }
        )
    }

    // The confirm click handler is built by SubmitSpecimenAction from the view model, team,
    // specimen, scope and snackbar host, so the deletion logic lives there.
    if (specimenToDelete != null) {
        AlertDialog(
            onDismissRequest = { vm.selectedSpecimen.value = null },
            confirmButton = {
                TextButton(
                    onClick = SubmitSpecimenAction(vm, teamId, specimenToDelete, scope, snackbarHostState)
                ) {
                    Text(s.delete(), color = ThemeColors.Error)
                }
            },
            dismissButton = {
                TextButton(onClick = { vm.selectedSpecimen.value = null }) {
                    Text(s.cancel())
                }
            },
            title = { Text(s.deleteSpecimenTitle(), fontWeight = FontWeight.Bold) },
            text = { Text(s.deleteSpecimenConfirm()) }
        )
    }

    if (showMembersSheet) {
        // Created inside the if block, so each opening of the sheet starts with fresh sheet state.
        val sheetState = rememberModalBottomSheetState()
        ModalBottomSheet(
            onDismissRequest = { vm.setShowSheet(false) },
            sheetState = sheetState,
            containerColor = ThemeColors.Surface
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp, vertical = 12.dp)
            ) {
                // The header count is the full members list size, not the number with specimens.
                Text(
                    s.teamMembers() + " (" + members.size + ")",
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = ThemeColors.TextPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // A member is the leader when team.leaderId equals userId, falling back to
                // user.id. Unlike memberStats, this never falls back to member.id. A missing team
                // or leaderId marks nobody as leader.
                members.forEach { member ->
                    val isMemberLeader = team?.leaderId?.let { it == (member.userId ?: member.user?.id) } ?: false
                    val name = member.name ?: member.user?.name ?: s.anonymousFallback()
                    // Uses the first character of the resolved name. "U" appears only if that name
                    // is an empty string.
                    val initial = name.firstOrNull()?.toString() ?: "U"
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A 40dp circle with the initial inside. The leader gets a solid primary
                        // fill with surface-colored text; others get a 15%-alpha fill with primary
                        // text.
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .background(
                                    if (isMemberLeader) ThemeColors.Primary else ThemeColors.Primary.copy(alpha = 0.15f),
                                    CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                initial,
                                color = if (isMemberLeader) ThemeColors.Surface else ThemeColors.Primary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(modifier = Modifier.width(12.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    name,
                                    color = ThemeColors.TextPrimary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                if (isMemberLeader) {
                                    Spacer(modifier = Modifier.width(6.dp))
                                    Surface(shape = RoundedCornerShape(4.dp), color = ThemeColors.WarningContainer) {
                                        Text(
                                            s.leaderTag(),
                                            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
                                            color = StatusPendingColor,
                                            fontSize = 10.sp
                                        )
                                    }
                                }
                            }
                            // specimenCount is a field of the member record and is shown only when
                            // non-null. It is separate from the MemberStat count computed from
                            // loaded specimens, so the two can differ.
                            member.specimenCount?.let { count ->
                                Text(
                                    s.collectedPrefix() + " " + count + " " + s.specimenUnit(),
                                    color = ThemeColors.TextTertiary,
                                    fontSize = 12.sp
                                )
                            }
                        }
                        // Only a leader viewer sees the remove button, and never on the leader's
                        // own row. Tapping it opens the confirmation dialog rather than removing
                        // at once.
                        if (isLeader && !isMemberLeader) {
                            IconButton(
                                onClick = { vm.memberToRemove.value = member },
                                modifier = Modifier.size(32.dp)
                            ) {
                                Icon(
                                    Icons.Default.Close,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = ThemeColors.Error
                                )
                            }
                        }
                    }
                    HorizontalDivider(color = ThemeColors.Surface)
                }

                // The awaiting-approval section is drawn only when the view model's memberList is
                // non-empty.
                if (pendingMembers.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        s.awaitingApproval() + " (" + pendingMembers.size + ")",
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = ThemeColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    for (member in pendingMembers) {
                        val name = member.name ?: member.user?.name ?: s.anonymousFallback()
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                name,
                                modifier = Modifier.weight(1f),
                                color = ThemeColors.TextPrimary,
                                fontSize = 13.sp
                            )
                            // Leaders get approve and reject buttons that launch the view-model
                            // calls and show the returned message. Other viewers see only the
                            // awaiting text.
                            if (isLeader) {
                                TextButton(
                                    onClick = {
                                        scope.launch {
                                            val message = vm.approveMember(teamId, member)
                                            snackbarHostState.showSnackbar(message)
                                        }
                                    },
                                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                                ) {
                                    Text(s.approve(), color = ThemeColors.Primary, fontSize = 13.sp)
                                }
                                TextButton(
                                    onClick = {
                                        scope.launch {
                                            val message = vm.rejectMember(teamId, member)
                                            snackbarHostState.showSnackbar(message)
                                        }
                                    },
                                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                                ) {
                                    Text(s.reject(), color = ThemeColors.Error, fontSize = 13.sp)
                                }
                            } else {
                                Text(s.awaitingApproval(), color = ThemeColors.TextTertiary, fontSize = 12.sp)
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }

    // The top bar title falls back to the generic team title until the team loads. The members
    // icon is always available; the invite icon needs isLeader.
    Scaffold(
        topBar = {
            TopBar(
                title = team?.name ?: s.teamNavTitle(),
                onBack = { navController.popBackStack() },
                actions = {
                    IconButton(onClick = { vm.setShowSheet(true) }) {
                        Icon(Icons.Default.Person, contentDescription = s.teamMembers(), tint = ThemeColors.TextPrimary)
                    }
                    if (isLeader) {
                        IconButton(onClick = { vm.setShowInviteSheet(true) }) {
                            Icon(Icons.Default.Add, contentDescription = s.inviteMemberTitle(), tint = ThemeColors.TextPrimary)
                        }
                    }
                }
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.Background
    ) { paddingValues ->
        if (isLoading) {
            // Loading takes precedence, so no error or list is drawn while vm.loading is true.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = ThemeColors.Primary)
            }
        } else if (errorMessage.isNotEmpty() && (isNotMember || team == null)) {
            // A full-screen error appears only when a message exists and either access was denied
            // or no team loaded. Any other non-empty message falls through to the list, which
            // receives errorMessage as its first argument.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(errorMessage, color = ThemeColors.Error)
                    // The join button needs both access denied and the join route, so a non-member
                    // who arrives another way sees only the message.
                    if (isNotMember && isJoinRoute) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Button(
                            onClick = {
                                scope.launch {
                                    // isJoining brackets the suspend call to disable the button.
                                    // The snackbar appears only when joinTeam returns true; a
                                    // false result shows nothing here.
                                    isJoining = true
                                    val joined = vm.joinTeam(teamId)
                                    isJoining = false
                                    if (joined) {
                                        snackbarHostState.showSnackbar(s.joinRequestSent())
                                    }
                                }
                            },
                            enabled = !isJoining,
                            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary)
                        ) {
                            if (isJoining) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(16.dp),
                                    color = ThemeColors.Surface,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                Text(s.applyToJoin())
                            }
                        }
                    }
                }
            }
        } else {
            // The list's rows (stale-data banner, statistics, member chart, overview, specimen
            // search, cards or the empty text, load more) are TeamDetailListBuilder's.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentPadding = PaddingValues(bottom = Dimens.ListBottomPadding),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                content = TeamDetailListBuilder(
                    errorMessage, specimens, currentPage, totalPages, vm, teamId, s, loadedSpecimens,
                    totalSpecimens, members, avgPerMember, identifiedCount, statisticsComplete,
                    unidentifiedCount, failedCount, memberStats, maxMemberCount, totalSpecimenCount,
                    searchQuery, searchKeyword, selectedMemberId, isAdmin, isLeader, currentUserId,
                    navController, isLoadingMore
                )
            )
        }
    }
}

/**
 * A statistic card: value in large bold text in the given color, title below it in secondary text,
 * and an optional smaller subtitle. It has no click or selection handling of its own.
 */
@Composable
fun ItemSelectToggle(
    modifier: Modifier = Modifier,
    title: String,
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
        Column(modifier = Modifier.padding(12.dp)) {
            Text(value, color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(title, color = ThemeColors.TextSecondary, fontSize = 12.sp)
            if (subtitle != null) {
                Text(subtitle, color = ThemeColors.TextTertiary, fontSize = 11.sp)
            }
        }
    }
}

/**
 * The label always comes from identifyStatusLabel; status only chooses the colors. Status 1 uses
 * surface and the identified color, status 2 uses the error container and the failed color, and
 * any other value, including 0, uses the warning container and the pending color.
 */
@Composable
fun SpecimenStatusBadge(specimen: Specimen) {
    val s = LocalStrings.current.strings
    val label: String
    val containerColor: Color
    val textColor: Color
    when (specimen.status) {
        1 -> {
            label = specimen.identifyStatusLabel
            containerColor = ThemeColors.Surface
            textColor = StatusIdentifiedColor
        }
        2 -> {
            label = specimen.identifyStatusLabel
            containerColor = ThemeColors.ErrorContainer
            textColor = StatusFailedColor
        }
        else -> {
            label = specimen.identifyStatusLabel
            containerColor = ThemeColors.WarningContainer
            textColor = StatusPendingColor
        }
    }
    // RoundedCornerShape(50) is a 50% corner radius, which gives a pill shape whatever the label
    // length.
    Surface(shape = RoundedCornerShape(50), color = containerColor) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = textColor,
            fontSize = 11.sp
        )
    }
}

/**
 * The whole card is clickable through onClick. The location button is always shown, while the
 * retry and delete buttons appear only when their callbacks are non-null, so callers decide per
 * specimen which actions exist.
 */
@Composable
fun TeamSpecimenItem(
    specimen: Specimen,
    onClick: () -> Unit,
    onLocationClick: () -> Unit,
    onDelete: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null
) {
    val s = LocalStrings.current.strings
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpecimenStatusBadge(specimen)
            // The weighted spacer pushes the action icons to the trailing edge and keeps the badge
            // at the start.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = onLocationClick) {
                Icon(Icons.Default.Place, contentDescription = null, tint = ThemeColors.TextSecondary)
            }
            if (onRetry != null) {
                IconButton(onClick = onRetry) {
                    Icon(Icons.Default.Refresh, contentDescription = null, tint = ThemeColors.TextSecondary)
                }
            }
            if (onDelete != null) {
                IconButton(onClick = onDelete) {
                    Icon(Icons.Default.Delete, contentDescription = s.deleteSpecimenTitle(), tint = ThemeColors.Error)
                }
            }
        }
    }
}

/*
 * Shows the team screen, whose body follows the view model's teamState. While loading it shows a
 * spinner. On error it shows the message and a retry that calls loadTeams again. When the user has
 * a team it shows that team's card with member, dashboard and, for the leader only, edit buttons.
 * In any other state it lists a create-team button and then the view model's teams.
 * TeamJoinClickHandler and the list rows share the remembered snackbar host and the joining team
 * id.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.model.Team
import app.text.LocalStrings
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 团队列表：已有团队时显示我的团队，否则列出可加入的团队。
 */
@Composable
fun TeamListFastScreen(navController: NavHostController, vm: TeamListFastViewModel = viewModel()) {
    val s = LocalStrings.current.strings
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered, so it survives recomposition. It starts as null. It is handed to
    // TeamJoinClickHandler, and its current value goes to each list row.
    val joiningTeamId = remember { mutableStateOf<Int?>(null) }
    // A new handler is built on each recomposition, but only over remembered state, so every
    // instance works on the same snackbar host and joining id.
    val onJoin = TeamJoinClickHandler(snackbarHostState, joiningTeamId, s, scope)
    // Keyed on Unit, so teams load once when the screen enters composition, not on every
    // recomposition; the error branch's retry is the only other caller.
    LaunchedEffect(Unit) { vm.loadTeams() }
    Scaffold(
        topBar = {
            TopBar(title = s.teamNavTitle(), onBack = { navController.popBackStack() }, actions = {
                TeamTopBarContent(navController, s, vm)(this, currentComposer, 0)
            })
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Reading teamState.value here makes this block recompose whenever the view model
            // replaces the state.
            when (val state = vm.teamState.value) {
                is TeamListFastViewModel.TeamState.Loading ->
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                is TeamListFastViewModel.TeamState.Error -> Column(Modifier.align(Alignment.Center)) {
                    Text(state.message, color = ThemeColors.Error)
                    // Retry runs the same load as the first entry.
                    Button(onClick = { vm.loadTeams() }) { Text(s.retry) }
                }
                is TeamListFastViewModel.TeamState.HasTeam -> LazyColumn(Modifier.fillMaxSize()) {
                    // The own team is a single lazy item.
                    item {
                        val team = state.team
                        TeamRow(team) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                OutlinedButton(onClick = { navController.navigate("team_detail/${team.id}") }) { Text(s.teamMembers()) }
                                OutlinedButton(onClick = { navController.navigate("team_dashboard/${team.id}") }) { Text(s.teamDashboardTitle) }
                                // Both checks are needed. With no signed-in user,
                                // AuthManager.user?.id is null, and a team whose leaderId is also
                                // null would match it. Without the first check, the edit button
                                // would then show.
                                if (team.leaderId != null && team.leaderId == AuthManager.user?.id) {
                                    OutlinedButton(onClick = NavigateToEditTeam(navController, team.id)) { Text(s.editTeamTitle) }
                                }
                            }
                        }
                    }
                }
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    item {
                        // The create-team button is always the first item in the list branch.
                        TeamActionButton(CreateTeamNavAction(navController))
                    }
                    // Read once here; the key function and every row index into this same list, so
                    // an index cannot point into a different list.
                    val teams = vm.teams.value
                    items(teams.size, key = IndexedStableKeyFunction(teams)) { index ->
                        // TeamItemContent2 gives its card no tap: the row opens the team.
                        Box(Modifier.clickable { navController.navigate("team_detail/${teams[index].id}") }) {
                            // TeamItemContent2 gets the whole list and the index and picks its
                            // team itself. Its edit callback invokes NavigateToEditTeam at once
                            // with the tapped team's id.
                            TeamItemContent2(teams, AuthManager.user?.id, joiningTeamId.value, { NavigateToEditTeam(navController, it.id)() }, { onJoin(it) })(this@items, index, currentComposer, 0)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The own team's card: name, optional description, leader and member count, then the given actions
 * composed below them.
 */
@Composable
private fun TeamRow(team: Team, modifier: Modifier = Modifier, actions: @Composable () -> Unit) {
    Card(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // A missing name shows as an empty string.
            Text(team.name ?: "", fontWeight = FontWeight.Bold, color = ThemeColors.TextPrimary)
            // Skipped when the description is null, empty or only whitespace.
            if (!team.description.isNullOrBlank()) Text(team.description, color = ThemeColors.TextSecondary)
            // A missing leader name is empty and a missing count is 0. A team with neither reads "
            // · 0".
            Text("${team.leader?.name ?: ""} · ${team.memberCount ?: 0}", color = ThemeColors.TextSecondary)
            actions()
        }
    }
}

/*
 * Fills the team list screen's top-bar action row with up to two icon buttons, as a Function3 over
 * RowScope, Composer and Int. A team button, whose click calls loadTeams on the view model,
 * appears only while teamState holds HasTeam. A second button is always present, and its click is
 * an OpenSettingsAction built from the same NavController.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.material3.IconButton
import androidx.navigation.NavController
import kotlin.jvm.functions.Function3
import app.text.TextProvider
import com.raltanix.app.presentation.screen.profile.OpenSettingsAction
import util.ComposeHelpers

class TeamTopBarContent(
    private val navController: NavController,
    private val s: TextProvider,
    private val vm: TeamListViewModel
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(p1: RowScope, composer: Composer, p2: Int) = ComposeHelpers.emit(composer) {
                        // 仅在已有团队时显示
                        if (vm.teamState.value is TeamListFastViewModel.TeamState.HasTeam) {
                            // This is emitted only while teamState.value is TeamState.HasTeam; in
                            // any other state the row holds just the second button.
                            IconButton(
                                onClick = TeamActionClickLambda(vm)
                            ) {
                                TeamLabelIconLambda(s)()
                            }
                        }

                        // This button does not depend on teamState, so it also shows before any
                        // team exists.
                        IconButton(
                            onClick = OpenSettingsAction(navController)
                        ) {
                            TeamTitleIconLambda(s)()
                        }
    }
}

/** The team list's refresh: loads my team and the teams again. */
internal class TeamActionClickLambda(private val vm: TeamListViewModel) : () -> Unit {
    /**
     * Each click makes one loadTeams call; the class holds no state besides the view model.
     */
    override fun invoke() = vm.loadTeams()
}

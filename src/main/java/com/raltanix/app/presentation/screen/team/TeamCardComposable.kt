/*
 * Restart entry that recomposes TeamItem with the six captured arguments, so a recomposition
 * rebuilds the card from the values held when this object was made rather than from fresh state.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composer
import util.ComposeHelpers
import app.model.Team
import kotlin.jvm.functions.Function2

/**
 * Restart lambda that recomposes [TeamItem] with the captured arguments.
 */
class TeamCardComposable(
    private val `$team`: Team,
    private val `$onClick`: () -> Unit,
    private val `$onJoinClick`: () -> Unit,
    private val `$joinEnabled`: Boolean,
    private val `$isJoining`: Boolean,
    private val `$onEditClick`: () -> Unit,
    private val `$$changed`: Int,
    private val `$$default`: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // The captured change flags go on with their lowest bit set; the flags handed to invoke
        // are not used.
        ComposeHelpers.emit(composer, `$$changed` or 1) {
            TeamItem(
                team = `$team`,
                onClick = `$onClick`,
                onJoinClick = `$onJoinClick`,
                joinEnabled = `$joinEnabled`,
                isJoining = `$isJoining`,
                onEditClick = `$onEditClick`,
            )
        }
    }
}

/*
 * Renders one team row. It takes the team at the given index, works out whether the current user
 * leads it, and passes TeamItem a join action, the join and joining flags, and an edit action for
 * leaders.
 */
package com.raltanix.app.presentation.screen.team

import util.ComposeHelpers
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.Team
import kotlin.jvm.functions.Function4

/**
 * TeamItemContent2 — 团队列表项内容
 */
internal class TeamItemContent2(
    private val items: List<Team>,
    private val currentUserId: Int?,
    private val joiningTeamId: Int?,
    private val onEditClick: ((Team) -> Unit)?,
    private val onJoinClick: (Team) -> Unit
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        ComposeHelpers.emit(composer!!) {
        val team = items[index]
        // The user counts as leader if either leaderId or the nested leader's id matches; a null
        // user is never a leader.
        val isLeader = currentUserId != null && (team.leaderId == currentUserId || team.leader?.id == currentUserId)
        // 没有正在加入的团队时才可加入
        TeamItem(
            team, null, onJoinClick = TeamJoinClickAction(onJoinClick, team), joinEnabled = joiningTeamId == null, isJoining = joiningTeamId == team.id,
            onEditClick = if (isLeader && onEditClick != null) {
                // Edit is offered only when the user is the leader and an edit handler was
                // supplied; otherwise TeamItem gets null.
                TeamClickAction(onEditClick, team)
            } else null
        )
        }
    }
}

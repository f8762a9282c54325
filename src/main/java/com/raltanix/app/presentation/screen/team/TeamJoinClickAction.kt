/*
 * Binds one team to the join callback, so a join click with no arguments forwards that team.
 */
package com.raltanix.app.presentation.screen.team

import app.model.Team

/**
 * 加入按钮点击 → 调用 onJoinClick
 */
internal class TeamJoinClickAction(
    private val onJoinClick: (Team) -> Unit,
    private val team: Team
) : () -> Unit {

    override fun invoke() {
        this.onJoinClick(this.team)
    }
}

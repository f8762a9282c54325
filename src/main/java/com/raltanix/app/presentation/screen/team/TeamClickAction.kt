/*
 * Binds one team to a click callback, so a click handler with no arguments passes that team on.
 */
package com.raltanix.app.presentation.screen.team

import app.model.Team

/**
 * 点击时以 team 调用 onClick
 */
internal class TeamClickAction(
    private val onClick: (Team) -> Unit,
    private val team: Team
) : () -> Unit {

    override fun invoke() {
        this.onClick(this.team)
    }
}

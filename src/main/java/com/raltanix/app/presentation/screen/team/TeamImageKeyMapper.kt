/*
 * Maps a team to a string key built from its id, so id 42 gives team_42.
 */
package com.raltanix.app.presentation.screen.team

import app.model.Team

internal object TeamImageKeyMapper : (Team) -> Any? {
    override fun invoke(team: Team) = "team_${team.id}"
}

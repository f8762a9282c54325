package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.text.KeyboardActionScope

class SearchSubmitAction(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
) : KeyboardActionScope.() -> Unit {
    /**
     * On keyboard submit, this reruns the specimen search for this team.
     */
    override fun invoke(scope: KeyboardActionScope) {
        vm.searchSpecimens(teamId)
    }
}

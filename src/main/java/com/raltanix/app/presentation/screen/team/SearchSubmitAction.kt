/*
 * Keyboard action callbacks that start a specimen search, one for the dashboard view model and one
 * for the detail view model.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.text.KeyboardActionScope

class SearchSubmitAction(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        vm.searchSpecimens(teamId)
    }
}

internal class TeamDetailSearchSubmitAction(
    private val vm: TeamDetailViewModel,
    private val searchQuery: String,
    private val teamId: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Uses the query captured when this object was built, and sets it before page 1 is loaded.
        vm.keyword.value = searchQuery
        vm.loadSpecimens(teamId, 1, true)
    }
}

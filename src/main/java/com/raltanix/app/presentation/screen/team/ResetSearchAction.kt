/*
 * Clears the dashboard search input, keyword and selected item, then runs searchSpecimens again
 * for the team.
 */
package com.raltanix.app.presentation.screen.team

class ResetSearchAction(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
) : () -> Unit {
    override fun invoke() {
        vm.searchInput = ""
        vm.searchKeyword = ""
        vm.selectedItem = null
        vm.searchSpecimens(teamId)
    }
}

/*
 * Callback that clears the search input, keyword and selected specimen on the team detail view
 * model, then calls loadSpecimens for its team.
 */
package com.raltanix.app.presentation.screen.team

class ClearFormAndReload(
    private val viewModel: TeamDetailViewModel,
    private val teamId: Int
) : Function0<Unit> {
    override fun invoke() {
        viewModel.searchInput.value = ""
        viewModel.keyword.value = ""
        viewModel.selectedSpecimen.value = null
        viewModel.loadSpecimens(teamId, 1, true)
    }
}

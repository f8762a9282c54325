/*
 * Builds a callback that asks the detail view model for the page after currentPage, appending
 * rather than resetting; for example, currentPage 3 loads page 4.
 */
package com.raltanix.app.presentation.screen.team

internal fun LoadNextPageAction(
    vm: TeamDetailViewModel,
    teamId: Int,
    currentPage: Int
): () -> Unit = {
    vm.loadSpecimens(teamId, currentPage + 1, reset = false)
}

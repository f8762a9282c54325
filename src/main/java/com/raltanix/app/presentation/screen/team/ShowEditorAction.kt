/*
 * Builds a callback that sets the dashboard view model's isSearching flag to true.
 */
package com.raltanix.app.presentation.screen.team

internal fun ShowEditorAction(
    viewModel: TeamDashboardViewModel
): () -> Unit = { viewModel.isSearching = true }

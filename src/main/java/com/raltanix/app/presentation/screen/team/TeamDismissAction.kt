package com.raltanix.app.presentation.screen.team

/**
 * Hides the sheet by setting its visibility to false on the view model.
 */
private fun TeamDismissAction(
    viewModel: TeamDashboardViewModel
): () -> Unit = { viewModel.setSheetVisible(false) }

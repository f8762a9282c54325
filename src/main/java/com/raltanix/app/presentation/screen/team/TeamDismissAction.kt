/*
 * Builds a callback that hides the dashboard's member sheet.
 */
package com.raltanix.app.presentation.screen.team

internal fun TeamDismissAction(
    viewModel: TeamDashboardViewModel
): () -> Unit = { viewModel.setMemberSheetVisible(false) }

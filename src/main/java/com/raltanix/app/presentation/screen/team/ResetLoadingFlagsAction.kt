/*
 * Clears both isLoading and isSearching on the view model, and leaves statsLoading unchanged.
 */
package com.raltanix.app.presentation.screen.team

/**
 * 重置 loading / searching 标志
 */
internal class ResetLoadingFlagsAction(
    private val viewModel: TeamDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        this.viewModel.isLoading = false
        this.viewModel.isSearching = false
    }
}

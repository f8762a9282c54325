/*
 * Sets only statsLoading to true, and the other loading flags keep their values.
 */
package com.raltanix.app.presentation.screen.team

/**
 * 将统计加载标志设为 true
 */
internal class SetLoadingTrueAction(
    private val viewModel: TeamDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        this.viewModel.statsLoading = true
    }
}

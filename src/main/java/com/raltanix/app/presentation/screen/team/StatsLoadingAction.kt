/*
 * Callback that sets the dashboard view model's statsLoading flag to true.
 */
package com.raltanix.app.presentation.screen.team

class StatsLoadingAction(private val vm: TeamDashboardViewModel) : () -> Unit {
    override fun invoke() {
        vm.statsLoading = true
    }
}

/*
 * Callback object that sets the detail view model's pull-refresh flag to true.
 */
package com.raltanix.app.presentation.screen.team

internal class ViewModelTriggerLambda(private val vm: TeamDetailViewModel) : () -> Unit {
    override fun invoke() {
        vm.setPullRefreshing(true)
    }
}

/*
 * Clears the detail view model's selected tab by setting it to null.
 */
package com.raltanix.app.presentation.screen.team

class ClearSelectedTabAction(private val vm: TeamDetailViewModel) : () -> Unit {
    override fun invoke() {
        vm.selectedTab.value = null
    }
}

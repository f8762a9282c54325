/*
 * Text-change callback that copies each typed value into the dashboard view model's searchInput.
 */
package com.raltanix.app.presentation.screen.team

class SearchInputHandler(private val vm: TeamDashboardViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        vm.searchInput = text
    }
}

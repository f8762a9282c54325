/*
 * Copies each new search text into vm.searchInput unchanged.
 */
package com.raltanix.app.presentation.screen.team

internal class SearchQueryChangeAction(
    private val vm: TeamDetailViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.searchInput.value = value
    }
}

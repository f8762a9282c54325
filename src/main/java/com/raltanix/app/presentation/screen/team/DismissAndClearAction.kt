/*
 * Click callback that turns off the search view model's loading flag and empties its search text.
 */
package com.raltanix.app.presentation.screen.team

class DismissAndClearAction(
    private val vm: TeamSearchViewModel
) : () -> Unit {
    override fun invoke() {
        vm.setLoading(false)
        vm.searchText.value = ""
    }
}

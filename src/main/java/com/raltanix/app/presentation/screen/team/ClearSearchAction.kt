/*
 * Callback that hides the member sheet and then empties the dashboard search query.
 */
package com.raltanix.app.presentation.screen.team

import kotlin.jvm.functions.Function0

class ClearSearchAction(
    val vm: TeamDashboardViewModel
) : Function0<Unit> {
    override fun invoke() {
        vm.setMemberSheetVisible(false)
        vm.searchQuery.value = ""
    }
}

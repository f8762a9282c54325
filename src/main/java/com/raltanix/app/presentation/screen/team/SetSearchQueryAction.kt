/*
 * Text-change callback that writes each new value into the dashboard view model's searchQuery
 * state.
 */
package com.raltanix.app.presentation.screen.team

import kotlin.jvm.functions.Function1

class SetSearchQueryAction(
    private val vm: TeamDashboardViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        vm.searchQuery.value = p1
    }
}

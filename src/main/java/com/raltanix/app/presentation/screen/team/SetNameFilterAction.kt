/*
 * Text-change callback that writes each new value into the detail view model's nameFilter state.
 */
package com.raltanix.app.presentation.screen.team

import kotlin.jvm.functions.Function1

class SetNameFilterAction(private val vm: TeamDetailViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        vm.nameFilter.value = p1
    }
}

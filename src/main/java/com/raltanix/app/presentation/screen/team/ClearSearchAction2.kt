/*
 * Hides the sheet on the TeamDetailViewModel, then resets its pending keyword to an empty string.
 */
package com.raltanix.app.presentation.screen.team

import kotlin.jvm.functions.Function0

class ClearSearchAction2(private val vm: TeamDetailViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        vm.setShowSheet(false)
        vm.pendingKeyword.value = ""
    }
}

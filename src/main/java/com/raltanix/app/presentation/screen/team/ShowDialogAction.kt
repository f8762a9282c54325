/*
 * Click callback that asks the TeamDetailViewModel to show its sheet by setting that flag to true.
 */
package com.raltanix.app.presentation.screen.team

class ShowDialogAction(private val vm: TeamDetailViewModel) : () -> Unit {
    override fun invoke() {
        vm.setShowSheet(true)
    }
}

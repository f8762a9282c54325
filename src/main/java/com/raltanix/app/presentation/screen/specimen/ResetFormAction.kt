/*
 * Reloads the view model's specimens at its current page.
 */
package com.raltanix.app.presentation.screen.specimen

internal class ResetFormAction(
    private val vm: MySpecimensViewModel
) : () -> Unit {
    override fun invoke() {
        vm.loadSpecimens(vm.page)
    }
}

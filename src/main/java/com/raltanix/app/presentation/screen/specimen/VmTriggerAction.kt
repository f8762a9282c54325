/*
 * Reloads the specimen list from page 1 as a refresh.
 */
package com.raltanix.app.presentation.screen.specimen

internal class VmTriggerAction(
    private val vm: SpecimenListViewModel
) : () -> Unit {
    override fun invoke() {
        vm.loadSpecimens(pageNumber = 1, isRefresh = true)
    }
}

/*
 * Loads the previous page; on page 1 or lower, nothing happens.
 */
package com.raltanix.app.presentation.screen.specimen

val decreaseStepAction: (vm: MySpecimensViewModel) -> Unit = { vm ->
    if (vm.page > 1) {
        vm.loadSpecimens(vm.page - 1)
    }
}

/*
 * Change callback that writes each new text straight into the view model's draftText.
 */
package com.raltanix.app.presentation.screen.specimen

class ViewModelTextUpdater(
    private val vm: MySpecimensViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        vm.draftText = p1
    }
}

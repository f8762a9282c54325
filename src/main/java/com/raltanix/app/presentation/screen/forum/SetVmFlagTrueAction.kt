/*
 * Turns the view model's submitting flag on; ClearVmFlagAction turns it off again.
 */
package com.raltanix.app.presentation.screen.forum

internal class SetVmFlagTrueAction(
    private val vm: ForumListViewModel
) : () -> Unit {

    override fun invoke() {
        vm.setSubmitting(true)
    }
}

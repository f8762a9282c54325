/*
 * Sets the view model's submitting flag to true, just as SetVmFlagTrueAction does.
 */
package com.raltanix.app.presentation.screen.forum

class SetVmFlagTrueRetryAction(
    private val vm: ForumListViewModel
) : () -> Unit {

    override fun invoke() {
        vm.setSubmitting(true)
    }
}

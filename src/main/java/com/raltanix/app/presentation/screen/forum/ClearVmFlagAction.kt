package com.raltanix.app.presentation.screen.forum

internal class ClearVmFlagAction(
    private val vm: ForumListViewModel
) : () -> Unit {

    override fun invoke() {
        // Clears the submitting flag that a submit set.
        vm.setSubmitting(false)
    }
}

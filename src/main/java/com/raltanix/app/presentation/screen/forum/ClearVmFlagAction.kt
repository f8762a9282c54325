package com.raltanix.app.presentation.screen.forum

internal class ClearVmFlagAction(
    private val vm: ForumListViewModel
) : () -> Unit {

    override fun invoke() {
        // Submitting stays true while isComposerVisible is set; it is cleared only once that is
        // false.
        if (!vm.isComposerVisible()) {
            vm.setSubmitting(false)
        }
    }
}

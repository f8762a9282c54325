package com.raltanix.app.presentation.screen.team

class SpecimenSheetDismiss(private val vm: TeamDashboardViewModel) : () -> Unit {
    override fun invoke() {
        // Dismissal only clears specimenToRemove. The search input and keyword are left as they
        // are.
        vm.specimenToRemove.value = null
    }
}

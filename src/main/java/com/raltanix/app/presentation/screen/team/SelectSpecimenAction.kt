/*
 * Callback that writes the captured specimen into the view model's specimenToRemove state.
 */
package com.raltanix.app.presentation.screen.team

import app.model.Specimen

internal class SelectSpecimenAction(
    val vm: TeamDashboardViewModel,
    val specimen: Specimen
) : () -> Unit {
    override fun invoke() {
        vm.specimenToRemove.value = specimen
    }
}

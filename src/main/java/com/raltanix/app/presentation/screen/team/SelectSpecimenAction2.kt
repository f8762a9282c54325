/*
 * Builds a callback that stores the given specimen as the view model's selected specimen.
 */
package com.raltanix.app.presentation.screen.team

import app.model.Specimen

internal fun SelectSpecimenAction2(
    vm: TeamDetailViewModel,
    specimen: Specimen
): () -> Unit = { vm.selectedSpecimen.value = specimen }

/*
 * Launches DeleteSpecimenContinuation in the view model's scope when the specimen's id is 0 or
 * negative, and only if vm.context is non-null. Otherwise it launches DeleteSpecimenJob.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.Specimen

internal class SaveSpecimenAction3(
    private val vm: MySpecimensViewModel,
    private val specimen: Specimen
) : () -> Unit {
    override fun invoke() {
        specimen.id?.let { id ->
            when {
                id <= 0 -> {
                    vm.context?.let { ctx ->
                        vm.viewModelScope.launch { DeleteSpecimenContinuation(ctx, id, vm)() }
                    }
                }
                else -> vm.viewModelScope.launch { DeleteSpecimenJob(id, specimen, vm) }
            }
        }
        // Runs at once, before the launched work finishes, and also when id is null.
        vm.selection.value = null
    }
}

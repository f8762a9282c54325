/*
 * Click handler that stores its specimen in vm.selection when invoked, replacing any earlier
 * selection.
 */
package com.raltanix.app.presentation.screen.specimen

import app.model.Specimen

class SpecimenSelectAction(
  private val vm: MySpecimensViewModel,
  private val specimen: Specimen
) : () -> Unit {
  override fun invoke() {
    vm.selection.value = specimen
  }
}

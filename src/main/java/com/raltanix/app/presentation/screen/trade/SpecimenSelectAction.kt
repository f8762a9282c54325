/*
 * Binds one specimen to a select callback and calls it with that specimen.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.Specimen

class SpecimenSelectAction(
    private val onSelect: (Specimen) -> Unit,
    private val specimen: Specimen
) : () -> Unit {
    override fun invoke() = onSelect(specimen)
}

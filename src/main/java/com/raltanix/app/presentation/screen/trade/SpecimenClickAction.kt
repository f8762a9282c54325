/*
 * Binds one specimen to the select callback, so a click passes that specimen on.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.Specimen

internal class SpecimenClickAction(
    private val onSelect: (Specimen) -> kotlin.Unit,
    private val specimen: Specimen,
) : () -> kotlin.Unit {
    override fun invoke() {
        onSelect(specimen)
    }
}

/*
 * Forwards raw code text unchanged to onSpecimenCodeChange, without filtering or trimming.
 */
package com.raltanix.app.presentation.screen.specimen

internal class SpecimenCodeChangeHandler(
    private val onSpecimenCodeChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(raw: String) {
        onSpecimenCodeChange(raw)
    }
}

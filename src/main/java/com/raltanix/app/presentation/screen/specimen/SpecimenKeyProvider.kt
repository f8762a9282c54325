/*
 * Returns the specimen's id as the list key, or "no_id_" plus the index, e.g. no_id_3.
 */
package com.raltanix.app.presentation.screen.specimen

import app.model.Specimen

private class SpecimenKeyProvider(
    private val specimens: List<Specimen>
) : (Int) -> String {
    override fun invoke(index: Int): String {
        return specimens[index].id?.toString() ?: ("no_id_" + index)
    }
}

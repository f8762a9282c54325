/*
 * Lowercases each field with the root locale and checks whether it contains the stored string.
 */
package com.raltanix.app.data.repository

import java.util.Locale

internal class ContainsNormalizedPredicate(
    private val normalized: String
) : (String) -> Boolean {
    override fun invoke(field: String): Boolean = field.lowercase(Locale.ROOT).contains(normalized)
}

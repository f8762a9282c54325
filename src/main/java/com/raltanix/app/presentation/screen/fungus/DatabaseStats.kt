/*
 * Holds optional per-category counts; every field defaults to null.
 */
package com.raltanix.app.presentation.screen.fungus

data class DatabaseStats(
    val totalCount: Long? = null,
    val edibleCount: Long? = null,
    val toxicCount: Long? = null,
    val medicinalCount: Long? = null,
    val unknownCount: Long? = null
) {
    /**
     * Mirrors totalCount, including null.
     */
    val speciesCount: Long? get() = totalCount
}

typealias FungusStats = DatabaseStats

/*
 * Holds one row of a taxonomy: its rank with Chinese and Latin names. isSpecies stays false unless
 * a caller sets it.
 */
package com.raltanix.app.presentation.screen.fungus

data class TaxonItem(
    val rank: String,
    val chineseName: String,
    val latinName: String,
    val isSpecies: Boolean = false,
)

/*
 * Holds a season name and its count; the name is the key for the color and emoji lookups in
 * SeasonBreakdownCardLambda.
 */
package com.raltanix.app.presentation.screen.dashboard

data class SeasonCountItem(
    val season: String,
    val count: Int,
)

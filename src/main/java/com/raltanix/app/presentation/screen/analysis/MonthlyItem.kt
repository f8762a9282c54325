/*
 * Pairs a month label with a float value, one point of the analysis data.
 */
package com.raltanix.app.presentation.screen.analysis

data class MonthlyItem(
    val month: String,
    val value: Float
)

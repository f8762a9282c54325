/*
 * Holds a range label string with its count, compared by both fields.
 */
package com.raltanix.app.presentation.screen.dashboard

data class RangeCountItem(
    val range: String,
    val count: Int,
)

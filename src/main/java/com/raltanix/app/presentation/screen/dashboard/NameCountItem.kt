/*
 * Immutable pair of a name and its count, compared by both fields.
 */
package com.raltanix.app.presentation.screen.dashboard

data class NameCountItem(
    val name: String,
    val count: Int,
)

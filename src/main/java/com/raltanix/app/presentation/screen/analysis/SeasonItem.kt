/*
 * Holds a named float value with an int color; label simply returns name.
 */
package com.raltanix.app.presentation.screen.analysis

data class SeasonItem(val name: String, val value: Float, val color: Int) {
    val label get() = name
}

/*
 * Holds one altitude entry: its display name, numeric value and color.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.ui.graphics.Color

data class AltitudeItem(
    val name: String,
    val value: Float,
    val color: Color
)

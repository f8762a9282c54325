/*
 * Wraps a fixed label and color into a no-argument composable that draws a single LegendItem when
 * invoked.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ColorLabelContent(
    private val label: String,
    private val color: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LegendItem(
            name = label,
            color = color
        )
    }
}

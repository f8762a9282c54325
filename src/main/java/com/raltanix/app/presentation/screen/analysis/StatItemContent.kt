/*
 * Captures a color, a label and a count, and renders them as a single StatCard when invoked. This
 * lets a stat card be passed wherever a plain composable lambda is expected.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class StatItemContent(
    private val color: Color,
    private val label: String,
    private val count: Int,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StatCard(label, count, color)
    }
}

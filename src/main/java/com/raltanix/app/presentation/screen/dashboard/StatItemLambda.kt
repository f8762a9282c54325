/*
 * Two-argument composable lambda that passes the composer and changed or 1 to ComposeHelpers.emit
 * around SectionTitle(value, label, Color(color)). Color reads the Long as packed ARGB, so
 * 0xFFFF0000 is opaque red.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.ui.graphics.Color
import util.ComposeHelpers
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class StatItemLambda(
    private val changed: Int,
    private val color: Long,
    private val value: String,
    private val label: String,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        ComposeHelpers.emit(p1!!, changed or 1) { SectionTitle(value, label, Color(color)) }
    }
}

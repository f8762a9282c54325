package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.z0_2
import kotlin.jvm.internal.Lambda

internal class StatItemLambda(
    private val changed: Int,
    private val color: Long,
    private val value: String,
    private val label: String,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * Calls SectionTitle with value before label, and with changed having bit 0 set, so 2 becomes
     * 3.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        SectionTitle(value, label, color, p1, z0_2.a(changed or 1))
    }
}

package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.z0_2
import androidx.navigation.i_2
import kotlin.jvm.internal.Lambda

internal class DashboardScreenLambda(
    private val navController: i_2,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * Forwards the stored changed flags with bit 0 forced on, so 4 becomes 5 and 5 stays 5.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        DashboardMenu(
            navController = navController,
            composer = p1,
            i = z0_2.a(
                changed or 1
            )
        )
    }
}

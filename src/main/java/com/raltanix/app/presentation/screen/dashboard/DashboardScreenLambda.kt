/*
 * Two-argument composable lambda that passes the composer and the stored changed value with bit 0
 * set (for example 4 becomes 5) to ComposeHelpers.emit, which is given a block calling
 * DashboardMenu.
 */
package com.raltanix.app.presentation.screen.dashboard

import util.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class DashboardScreenLambda(
    private val navController: NavController,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        ComposeHelpers.emit(p1!!, changed or 1) { DashboardMenu(navController) }
    }
}

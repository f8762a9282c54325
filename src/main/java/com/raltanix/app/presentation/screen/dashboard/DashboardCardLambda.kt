/*
 * Composable content lambda of arity three. Unless the mask test and p2!!.skipping both pass, it
 * gives ComposeHelpers.emit a block that builds one StatCard from the dashboard card icon, a label
 * from textProvider, ThemeColors.statCardColor and a click action holding navController.
 */
package com.raltanix.app.presentation.screen.dashboard

import util.ComposeHelpers
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.raltanix.app.presentation.theme.ThemeColors
import icons.DashboardIcons
import kotlin.jvm.internal.Lambda
import app.text.TextProvider

internal class DashboardCardLambda(
    private val navController: NavController,
    private val textProvider: TextProvider,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer?, p3: Int) {
        // Mask 81 keeps bits 0, 4 and 6 (0b1010001), and 16 is bit 4 alone. The !! only runs when
        // that test passes, because && short-circuits. Otherwise p2 must not be null.
        if ((p3 and 81) == 16 && p2!!.skipping) {
            // Composer.skipToGroupEnd keeps the content emitted earlier, so no new StatCard or
            // ValueClickAction is created on this pass.
            p2.skipToGroupEnd()
        } else {
            ComposeHelpers.emit(p2!!) {
                // A new ValueClickAction wrapping the same navController is built on every pass
                // through this branch.
                StatCard(
                    DashboardIcons.cardIcon(),
                    textProvider.statCardLabel(),
                    ThemeColors.statCardColor,
                    ValueClickAction(navController),
                    modifier = Modifier.padding(vertical = 16.dp),
                )
            }
        }
    }
}

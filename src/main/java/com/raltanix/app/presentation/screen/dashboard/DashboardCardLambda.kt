package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.y0_2
import androidx.compose.runtime.Composer
import androidx.navigation.i_2
import com.raltanix.app.presentation.theme.ThemeColors
import icons.DashboardIcons
import kotlin.jvm.internal.Lambda
import app.text.TextProvider

/**
 * Column content for the dashboard stat card. The card's click action is a ValueClickAction built
 * from the same navController this lambda holds.
 */
internal class DashboardCardLambda(
    private val navController: i_2,
    private val textProvider: TextProvider,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer?, p3: Int) {
        // Mask 81 keeps bits 0, 4 and 6 (0b1010001), and 16 is bit 4 alone. The !! only runs when
        // that test passes, because && short-circuits. Otherwise a null p2 goes straight to
        // StatCard.
        if ((p3 and 81) == 16 && p2!!.A()) {
            p2.g()
        } else {
            StatCard(
                iconRes = DashboardIcons.cardIcon(),
                value = textProvider.statCardLabel(),
                color = ThemeColors.statCardColor,
                action = ValueClickAction(navController),
                modifier = y0_2.i(
                    androidx.compose.ui.h_2.a_2.b, 0.0f, 16f, 1
                ),
                composer = p2,
                i = 24960,
                i2 = 0
            )
        }
    }
}

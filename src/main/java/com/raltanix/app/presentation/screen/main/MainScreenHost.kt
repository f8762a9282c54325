/*
 * Hosts the main tab content: on first composition it styles the hosting activity's status bar,
 * then shows one tab screen chosen by the startTab index.
 */
package com.raltanix.app.presentation.screen.main

import androidx.core.view.WindowCompat
import androidx.compose.ui.graphics.toArgb
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.raltanix.app.presentation.screen.home.HomeScreen
import com.raltanix.app.presentation.screen.profile.ProfileTabScreen
import com.raltanix.app.presentation.screen.specimen.AddSpecimenScreen
import com.raltanix.app.presentation.screen.specimen.SpecimenTabs
import com.raltanix.app.presentation.screen.trade.TradeMainScreen
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
internal fun MainContent(
    navController: NavController,
    startTab: Int = 0
) {
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once when MainContent enters composition, not on each
    // recomposition; onDispose does nothing, so the styling remains after this screen leaves.
    DisposableEffect(Unit) {
        // The cast is checked because the composition context need not be an Activity; in that
        // case no styling is applied.
        val activity = context as? Activity
        if (activity != null) {
            val window = activity.window
            // Applies the status bar styling for the hosting activity window
            window.statusBarColor = ThemeColors.statusBarColor.toArgb()
            // Light status bar appearance draws dark icons over the color set above.
            WindowCompat.getInsetsController(window, activity.window.decorView).isAppearanceLightStatusBars = true
        }
        onDispose { }
    }

    // Mapping: 1 specimen tabs, 2 add specimen, 3 trade, 4 profile; the default 0 and any other
    // value, such as -1 or 5, fall back to HomeScreen.
    when (startTab) {
        1 -> SpecimenTabs(navController)
        2 -> AddSpecimenScreen()
        3 -> TradeMainScreen(navController)
        4 -> ProfileTabScreen(navController)
        else -> HomeScreen(navController)
    }
}

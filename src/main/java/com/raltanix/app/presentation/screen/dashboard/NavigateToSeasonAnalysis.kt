/*
 * Navigates the given controller to the fixed route string "season_analysis".
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.navigation.NavController

internal fun NavigateToSeasonAnalysis(
    navController: NavController,
) {
    navController.navigate("season_analysis")
}

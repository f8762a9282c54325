/*
 * Passes each tapped tab index, together with the NavHostController, to TabNavigation.selectTab;
 * BottomNavContent hands it to BottomNavBar.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController
import com.raltanix.app.presentation.component.TabNavigation

internal class TabSelectListener(
    private val navController: NavHostController
) : (Int) -> Unit {
    override fun invoke(tab: Int) {
        TabNavigation.selectTab(navController, tab)
    }
}

/*
 * Fills the bottom-bar slot: nothing is emitted when showBottomNav is false, and otherwise
 * BottomNavBar highlights currentTab and sends taps through TabSelectListener to
 * TabNavigation.selectTab.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.component.BottomNavBar

internal class BottomNavContent(
    private val showBottomNav: Boolean,
    private val currentTab: Int,
    private val navController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (showBottomNav) {
            BottomNavBar(
                selectedItem = currentTab,
                onItemSelected = TabSelectListener(navController)
            )
        }
    }
}

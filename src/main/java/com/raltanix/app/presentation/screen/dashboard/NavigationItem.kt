/*
 * Lazy-list item that shows DashboardMenu and hands it the navigation controller it receives from
 * DashboardLazyColumnBuilder.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
internal fun LazyItemScope.NavigationItem(
    navController: NavController,
) {
    DashboardMenu(navController = navController)
}

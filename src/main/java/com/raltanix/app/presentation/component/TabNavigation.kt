/*
 * Switches among five tab routes on a NavController. selectTab keeps home_tab at the base of the
 * back stack, saving the leaving tab's state and restoring the target's, while restoreTabState
 * discards every saved tab state and restarts on one route.
 */
package com.raltanix.app.presentation.component

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Pops all entries up to and including destination id 0, so the new route becomes the only entry.
 */
private val NavigateToHomeTab: NavOptionsBuilder.() -> Unit = {
    popUpTo(0) {
        inclusive = true
    }
    launchSingleTop = true
}

/**
 * Pops back to home_tab, saving the entries above it, and restores any state saved for the route
 * being opened.
 */
private val NavigateToHomeTabSingleTop: NavOptionsBuilder.() -> Unit = {
    popUpTo("home_tab") {
        saveState = true
    }
    launchSingleTop = true
    restoreState = true
}

private val NavigateToGalleryTab: NavOptionsBuilder.() -> Unit = {
    popUpTo(0) {
        inclusive = true
    }
    launchSingleTop = true
}

object TabNavigation {
fun restoreTabState(
    navController: NavController,
    selectedRoute: String,
) {
    listOf(
        "home_tab",
        "gallery_tab",
        "add_tab",
        "trade_tab",
        "profile_tab",
    ).forEach { route ->
        navController.clearBackStack(route)
    }
    navController.navigate(
        route = selectedRoute,
        builder = NavigateToGalleryTab,
    )
}

fun selectTab(
    navController: NavController,
    index: Int,
) {
    val targetRoute = when (index) {
        1 -> "gallery_tab"
        2 -> "add_tab"
        3 -> "trade_tab"
        4 -> "profile_tab"
        else -> "home_tab"
    }
    if (targetRoute == navController.currentDestination?.route) {
        return
    }

    // getBackStackEntry throws when home_tab is absent, so home is pushed first to give the
    // popUpTo below an entry to pop to.
    if (runCatching { navController.getBackStackEntry("home_tab") }.isFailure) {
        navController.navigate(
            route = "home_tab",
            builder = NavigateToHomeTab,
        )
    }

    navController.navigate(
        route = targetRoute,
        builder = NavigateToHomeTabSingleTop,
    )

    // If navigation did not land on the target, pop back to it instead.
    if (navController.currentDestination?.route != targetRoute) {
        navController.popBackStack(targetRoute, inclusive = false, saveState = false)
    }
}
}

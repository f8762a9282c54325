package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController

suspend fun DelayedNavigateBack(navController: NavHostController) {
    // Pops at once, and the result that reports whether anything was popped is discarded.
    navController.popBackStack()
}

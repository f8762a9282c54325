/*
 * When invoked, launches DelayedNavigateBack for the held controller in the given scope, so the
 * work stops if that scope is cancelled.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigateBackLaunch(val scope: CoroutineScope, val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = DelayedNavigateBack(navController))
    }
}

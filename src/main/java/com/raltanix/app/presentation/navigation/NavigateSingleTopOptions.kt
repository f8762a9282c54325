/*
 * Sets navigation options to launchSingleTop, so navigating to the route already on top reuses
 * that entry instead of stacking a copy.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateSingleTopOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}

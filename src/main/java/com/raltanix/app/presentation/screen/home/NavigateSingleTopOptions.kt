/*
 * Navigation option block that sets launchSingleTop, so navigating to the destination already on
 * top reuses it instead of stacking a copy.
 */
package com.raltanix.app.presentation.screen.home

import androidx.navigation.NavOptionsBuilder

internal object NavigateSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}

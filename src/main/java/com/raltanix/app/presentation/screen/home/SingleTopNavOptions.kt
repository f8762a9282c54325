/*
 * Navigation options block that sets launchSingleTop, so an existing top copy is reused.
 */
package com.raltanix.app.presentation.screen.home

import androidx.navigation.NavOptionsBuilder

internal object SingleTopNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}

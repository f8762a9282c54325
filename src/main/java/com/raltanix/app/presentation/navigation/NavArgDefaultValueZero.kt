/*
 * Configures an Int navigation argument with default 0, so a route that omits it still matches.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgDefaultValueZero : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        // With this default, a navigation that leaves the argument out reads 0.
        builder.defaultValue = 0
    }
}

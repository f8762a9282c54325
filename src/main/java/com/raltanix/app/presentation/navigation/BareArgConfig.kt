package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Configuration for a bare Int navigation argument without default value. */
internal object BareArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Without a default, the route must always supply this Int.
        builder.type = NavType.IntType
    }
}

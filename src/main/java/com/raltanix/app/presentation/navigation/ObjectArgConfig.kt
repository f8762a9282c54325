/*
 * Declares a navigation argument as a String with no default, so every route must supply it.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ObjectArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

/*
 * Sets a navigation argument's type to Int with a default of 0, which makes the argument optional
 * in routes.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object DefaultIntArgConfigAlt : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.defaultValue = 0
    }
}

/*
 * Makes a navigation argument an Int with default 0, so routes may omit it and readers then get 0.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Configuration for an Int navigation argument. */
internal object IntArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.defaultValue = 0
    }
}

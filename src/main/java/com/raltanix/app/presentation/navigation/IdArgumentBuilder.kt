/*
 * Configures a navigation argument as an Int with default value 0. The builder keeps no state, so
 * the companion holds one instance that callers can share.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** id参数构造器 */
class IdArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
        navArgument.defaultValue = 0
    }

    companion object {
        val idArgument = IdArgumentBuilder()
    }
}

/*
 * Configures a navigation argument as an Int with default value 0. The builder keeps no state, so
 * the companion holds one instance that callers can share.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Tab参数构造器 */
class TabArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
        navArgument.defaultValue = 0
    }

    companion object {
        val tabArgument = TabArgumentBuilder()
    }
}

/*
 * Configures a navigation argument as an Int and sets no default value, unlike the id and tab
 * builders, which set 0. The companion holds one shared instance.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** 类型参数构造器 */
class TypeArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
    }

    companion object {
        val typeArgument = TypeArgumentBuilder()
    }
}

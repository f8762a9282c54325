/*
 * Wraps NavHostController as an (Int) -> Unit; id 7 navigates to the route "fungus_detail/7".
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController

/** 孢子卡片详情页跳转函数 */
class FungusDetailNavigation(
    private val navController: NavHostController,
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate("fungus_detail/$id")
    }
}

/*
 * Click handler that navigates to the wanted_detail route built from the item's idValue, so id 42
 * gives wanted_detail/42.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.WantedItem

internal class NavigateToWantedDetail(private val navController: NavController, private val item: WantedItem) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("wanted_detail/${item.idValue}")
    }
}

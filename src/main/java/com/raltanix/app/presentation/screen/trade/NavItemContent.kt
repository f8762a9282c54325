/*
 * Renders one lazy-list row by taking the WantedItem at the given index and showing it as an
 * OrderCard whose click handler is a NavigateToWantedDetail built for that item.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.model.WantedItem

class NavItemContent(
    private val items: List<WantedItem>,
    private val navControllerInlined: NavController
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within the bounds of items, or this access throws.
        val item = items[index]
        val onClick = NavigateToWantedDetail(
            navController = navControllerInlined,
            item = item
        )
        OrderCard(
            item = item,
            onClick = onClick
        )
    }
}

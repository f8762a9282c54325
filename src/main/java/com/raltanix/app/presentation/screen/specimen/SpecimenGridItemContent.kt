/*
 * Item content for a lazy grid. It looks up the specimen at the given index and draws it as a
 * card, and clicking the card opens that specimen's detail route.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.model.Specimen

internal class SpecimenGridItemContent(
    private val specimens: List<Specimen>,
    private val navController: NavController,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // The index must lie within the list bounds, or this lookup throws; the grid's item count
        // has to match the list size.
        val spec = specimens[index]
        SpecimenCard(
            specimen = spec,
            onClick = NavigateToDetailAction(
                navController = navController,
                specimen = spec,
            ),
        )
    }
}

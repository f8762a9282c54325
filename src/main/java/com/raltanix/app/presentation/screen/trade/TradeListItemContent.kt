/*
 * Places the content built by CartCardContent in a full-width card with 12 dp corners, light
 * surface color and 1 dp elevation.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors.SurfaceLight
import app.text.TextProvider

/**
 * Declared on LazyItemScope, so it can only be called inside a lazy list item block.
 */
@Composable
internal fun LazyItemScope.TradeListItemContent(
    textProvider: TextProvider,
    viewModel: TradeViewModel2
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = SurfaceLight),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // CartCardContent receives the provider and view model, and its result is invoked at once
        // inside the card.
        CartCardContent(textProvider, viewModel)()
    }
}

/*
 * Wraps trade card content in a full-width Material 3 Card with 12dp rounded corners, the theme's
 * CardBackground color and 1dp default elevation. The inner content is delegated to
 * TradeCardContent with the same text provider and view model. The LazyItemScope receiver means it
 * can only be called from within a lazy list item.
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
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors.CardBackground

@Composable
fun LazyItemScope.TradeItemSurfaceContent(s: TextProvider, viewModel: TradeViewModel2) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        TradeCardContent(s, viewModel)
    }
}

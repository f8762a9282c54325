/*
 * Draws one trade list entry as a full-width card with rounded corners and slight elevation. The
 * card's body is TradeCardContent2, built from the same text provider and view model this renderer
 * receives.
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
import com.raltanix.app.presentation.theme.ThemeColors.CardContainerColor
import app.text.TextProvider

class ItemListContentRenderer(
  private val textProvider: TextProvider,
  private val viewModel: TradeViewModel2
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
      val cardContent = TradeCardContent2(textProvider, viewModel)
      // Inside the content lambda, this is the Card's ColumnScope. It is handed to cardContent so
      // the card body is laid out as a column.
      Card(
        modifier = Modifier.fillMaxWidth(1.0f),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
          containerColor = CardContainerColor
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        content = { cardContent(this) }
      )
  }
}

/*
 * Shows the view model's error message in a full-width card with the error background colour, and
 * emits nothing when the message is null.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
internal fun LazyItemScope.TradeNoticeItem(viewModel: MyItemsViewModel) {
    viewModel.errorMessage.value?.let { error ->
        Card(modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.ErrorBackground)) {
            // The card's inner content is drawn by ErrorCardContent with the same error string.
            ErrorCardContent(error)
        }
    }
}

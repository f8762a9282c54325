/*
 * Wraps TradeCardContent6 in a full-width Material 3 card, shown as a lazy-list item in the
 * (LazyItemScope, Composer, Int) shape. The card has 12dp corners, 1dp default elevation and the
 * theme's cardContainer colour.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import util.ComposeHelpers
import com.raltanix.app.presentation.theme.ThemeColors

/** 卡片项（fillMaxWidth，圆角 12dp，1dp 阴影） */
class ReceiverCardItem(
    private val s: TextProvider,
    private val viewModel: TradeViewModel2,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) = ComposeHelpers.emit(composer, changed) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.cardContainer),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            // Both constructor values are passed straight through. The card reads neither of them,
            // so all content and data come from TradeCardContent6.
            TradeCardContent6(s, viewModel)
        }
    }
}

package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.TextProvider

/**
 * Full-width, centred list row with one retry button whose click goes to RetryLoadAction with this
 * viewModel.
 */
internal class OrderListItemContent(
    private val s: TextProvider,
    private val viewModel: TradeViewModel2
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // New action and label objects are built on every recomposition.
            TextButton(
                onClick = RetryLoadAction(s, viewModel),
                content = ActionTextLabel2(s)
            )
        }
    }
}

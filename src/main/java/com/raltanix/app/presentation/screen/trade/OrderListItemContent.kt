/*
 * Provides two lazy-list row bodies. The extension function takes no arguments and shows a small
 * centered spinner for a loading row. The class captures the text provider and view model, and its
 * invoke operator draws a centered text button that runs RetryLoadAction. Callers choose between
 * them by argument count: a bare call resolves to the spinner, and constructing the class needs
 * both values.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import androidx.compose.material3.TextButton
import app.text.TextProvider

@Composable
internal fun LazyItemScope.OrderListItemContent() {
    // The 20dp indicator with a 2dp stroke sits centered in a full-width row padded 16dp on every
    // side.
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp,
            color = ThemeColors.spinnerColor,
        )
    }
}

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
            TextButton(
                onClick = RetryLoadAction(s, viewModel),
                content = { ActionTextLabel2(s)(this) }
            )
        }
    }
}

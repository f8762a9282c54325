/*
 * Holds a reusable lazy-list item that shows a small centred loading spinner.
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

internal object TradeComposables {
    /**
     * Kept as a value lambda of the lazy item content type, so a list can pass it directly as an
     * item. It fills the row width with 12dp padding and draws a 22dp spinner with a 2dp stroke.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            contentAlignment = Alignment.Center
        ) { CircularProgressIndicator(modifier = Modifier.size(22.dp), color = ThemeColors.loadingIndicator, strokeWidth = 2.dp) }
    }
}

/*
 * Holds a lazy-list item lambda that shows a 24 dp progress spinner, tinted with the divider
 * colour, centred across the full row width.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * Stored once as a property, so every list that adds this item reuses the same lambda instance.
 */
internal object TradeItemComposables {
    // 列表项：居中的加载指示器
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                Modifier.size(24.dp),
                color = ThemeColors.dividerColor,
            )
        }
    }
}

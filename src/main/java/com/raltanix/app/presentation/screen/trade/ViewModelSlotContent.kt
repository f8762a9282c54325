/*
 * Decorates a search text field by stacking a hint behind the inner field content at the top-start
 * corner, and shows the hint only while the view model's search query is empty. The hint is drawn
 * first, so the inner content is layered above it.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun ViewModelSlotContent(
        viewModel: TradeSearchViewModel,
        s: TextProvider,
        inner: @Composable () -> Unit
    ) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                        if (viewModel.searchQuery.value.isEmpty()) {
                            Text(s.searchHint(),
                                color = ThemeColors.textHint,
                                fontSize = 13.sp,
                                lineHeight = 20.sp)
                        }
                        inner()
                    }
}

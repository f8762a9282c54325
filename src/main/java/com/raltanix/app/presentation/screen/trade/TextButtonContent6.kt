/*
 * Fills a TextButton's row slot with the textButtonLabel() text from the given TradeScreenState,
 * which is read again each time this content recomposes.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TradeScreenState

// TextButton 内容：单行文案，超出部分以省略号结尾
internal class TextButtonContent6(
    private val s: TradeScreenState
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = s.textButtonLabel(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

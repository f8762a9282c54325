/*
 * Shows the trade screen title as plain Text, read from textProvider.tradeTitle on each
 * composition.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

/**
 * 标题文本
 */
internal class TradeTitleContent(
    private val textProvider: TextProvider,
) {
    @Composable
    operator fun invoke() {
        Text(text = textProvider.tradeTitle())
    }
}

/*
 * Draws the action label from the TextProvider in 12 sp theme text color. An instance is itself a
 * RowScope composable lambda, so it fits a row content slot, and the scope argument goes unused.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

// 文字按钮的标签
class ActionTextLabel(
    private val model: TextProvider
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        Text(
            text = model.actionLabel(),
            fontSize = 12.sp,
            color = ThemeColors.text
        )
    }
}

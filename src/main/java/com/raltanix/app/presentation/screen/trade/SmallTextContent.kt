/*
 * Draws a string fixed at construction in 11 sp text with the theme text color. The instance acts
 * as a composable lambda, so it can fill a text slot directly.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

// 小号提示文字
class SmallTextContent(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(
            text = text,
            fontSize = 11.sp,
            color = ThemeColors.text
        )
    }
}

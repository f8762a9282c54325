/*
 * Draws a label taken from the TextProvider at 13 sp in the theme's text-button color, as content
 * for a RowScope slot such as a text button's body.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class TextButtonContent4(
    private val viewModel: TextProvider,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            viewModel.textButtonLabel(),
            color = ThemeColors.textButtonColor,
            fontSize = 13.sp,
        )
    }
}

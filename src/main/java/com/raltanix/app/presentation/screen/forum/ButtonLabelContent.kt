/*
 * Row slot content that draws one fixed label from the text provider in the button colour at 14
 * sp.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * 按钮label
 */
internal class ButtonLabelContent(private val s: TextProvider) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(s.text413(), color = ThemeColors.buttonColor,
            fontSize = 14.sp)
    }
}

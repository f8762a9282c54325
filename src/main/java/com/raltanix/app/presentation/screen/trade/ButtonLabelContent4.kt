/*
 * Bold single-line button label drawn with text from the provider, in the theme's button label
 * color at 15sp, with an ellipsis on overflow. The RowScope receiver means it can only be called
 * from a Row's content lambda.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class ButtonLabelContent4(private val s: TextProvider) {
    @Composable
    operator fun RowScope.invoke() {
        Text(s.text236(), color = ThemeColors.buttonLabel, fontSize = 15.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

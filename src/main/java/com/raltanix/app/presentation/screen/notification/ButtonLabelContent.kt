/*
 * Shows a fixed retry label in the button text colour at 14sp, for any slot that takes a
 * composable RowScope lambda.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors.ButtonTextColor
import app.text.TextProvider

/**
 * The RowScope argument is ignored, and the text is read from the provider each time the label
 * composes.
 */
class ButtonLabelContent(
    private val textProvider: TextProvider,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(text = textProvider.retryLabel(), color = ButtonTextColor, fontSize = 14.sp)
    }
}

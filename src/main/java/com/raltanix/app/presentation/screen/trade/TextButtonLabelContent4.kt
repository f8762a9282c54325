/*
 * Label content for a text button, drawing the textButtonText string from AppStrings in the
 * theme's text-button color at 13sp.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.AppStrings

internal class TextButtonLabelContent4(
    private val s: AppStrings,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        textButton: RowScope,
        composer: Composer,
        changedInt: Int,
    ) {
        util.ComposeHelpers.emit(composer) {
            // The color is set directly on the Text, so it overrides the content color the button
            // would otherwise give its label.
            Text(
                text = s.textButtonText,
                color = ThemeColors.textButtonColor,
                fontSize = 13.sp
            )
        }
    }
}

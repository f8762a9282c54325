/*
 * Button content: the checkout label directly followed by the item count in parentheses, bold 15sp
 * in the button text color.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class CheckoutButtonTextLambda(
    val textProvider: TextProvider,
    val checkoutItemCount: Int
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(buttonScope: RowScope, composer: Composer, intValue: Int) {
        // Skips when the masked flags equal 16 on a skipping composer; intValue 0x10 skips, 0x11
        // recomposes.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        util.ComposeHelpers.emit(composer) {
            // No separator is added, so a count of 3 renders as the label then (3).
            Text(
                text = textProvider.checkoutLabel + "(" + checkoutItemCount + ")",
                color = ThemeColors.buttonTextColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/*
 * Button content that shows a small progress spinner while the status request is loading, and
 * otherwise a label and color picked by whether the item is currently active.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * Handles state-based display for status toggle button
 */
class StatusToggleButtonLambda(
    val statusLoadingState: MutableState<Boolean>,
    val textProvider: TextProvider,
    val isCurrentlyActive: Boolean
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(buttonScope: RowScope, composer: Composer, intValue: Int) {
        // Skip rule: intValue 0x10 on a skipping composer returns early.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        util.ComposeHelpers.emit(composer) {
            // Loading takes precedence: while statusLoadingState is true the text is hidden
            // regardless of isCurrentlyActive.
            if (statusLoadingState.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = ThemeColors.loadingIndicatorColor,
                    strokeWidth = 2.dp
                )
            } else {
                // Active uses activeStatusLabel with priceColor; inactive uses inactiveStatusLabel
                // with progressColor, both chosen from the same flag so label and color stay
                // paired.
                val buttonText = if (isCurrentlyActive) textProvider.activeStatusLabel else textProvider.inactiveStatusLabel
                val buttonColor = if (isCurrentlyActive) priceColor else progressColor
                Text(text = buttonText, color = buttonColor)
            }
        }
    }
}

/*
 * Draws one tinted icon whose accessibility description is the markAllRead text from the
 * TextProvider, emitted when the instance is invoked inside a composition.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class NotificationActionsContent(
    private val textProvider: TextProvider
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(2131165321),
            contentDescription = textProvider.markAllRead(),
            tint = ThemeColors.IconTint
        )
    }
}

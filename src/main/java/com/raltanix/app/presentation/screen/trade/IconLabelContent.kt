/*
 * Draws a 20dp label icon in the theme's IconTint, with its accessibility description from the
 * injected TextProvider. Calling the instance emits the icon into the current composition.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltanix.app.presentation.theme.ThemeColors.IconTint
import icons.LabelIcon
import app.text.TextProvider

class IconLabelContent(private val strings: TextProvider) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = LabelIcon,
            contentDescription = strings.iconDescription,
            modifier =
                Modifier.size(20.dp),
            tint = IconTint,
        )
    }
}

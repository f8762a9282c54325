/*
 * Draws one 18 dp icon from a drawable resource id, tinted with the theme's icon tint and
 * described for accessibility by the text provider.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class IconLabelContent3(private val textProvider: TextProvider) {
    @Composable
    operator fun invoke() {
        // The arguments are positional: painter, content description, modifier, tint.
        Icon(
            painterResource(2131165317),
            textProvider.iconDescription(),
            Modifier.size(18.dp),
            ThemeColors.iconTint
        )
    }
}

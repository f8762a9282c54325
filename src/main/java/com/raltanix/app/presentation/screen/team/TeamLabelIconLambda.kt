/*
 * Composable that draws the ic_refresh drawable as a 22.dp icon tinted with
 * ThemeColors.titleColor, which is larger than the 16.dp action icons in this package. Its
 * accessibility description comes from the provider's text643 string.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

internal class TeamLabelIconLambda(
    private val s: TextProvider
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_refresh),
            contentDescription = s.text643,
            modifier = Modifier.size(22.dp),
            tint = ThemeColors.titleColor
        )
    }
}

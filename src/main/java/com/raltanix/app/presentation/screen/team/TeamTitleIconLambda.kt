/*
 * Composable that draws the ic_settings drawable as a 22.dp icon tinted with
 * ThemeColors.titleColor, the same size and tint as the ic_refresh icon. Its accessibility
 * description comes from the provider's text185 string.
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

internal class TeamTitleIconLambda(
    val s: TextProvider
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_settings),
            contentDescription = s.text185,
            modifier = Modifier.size(22.dp),
            tint = ThemeColors.titleColor
        )
    }
}

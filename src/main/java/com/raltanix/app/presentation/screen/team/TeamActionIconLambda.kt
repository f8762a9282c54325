/*
 * Composable that draws the ic_add_stock drawable as a 16.dp icon tinted with
 * ThemeColors.iconTint. Its accessibility description is the provider's text212 string, so the
 * spoken label follows whatever strings that provider holds.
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

internal class TeamActionIconLambda(
    val s: TextProvider
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_add_stock),
            contentDescription = s.text212,
            modifier = Modifier.size(16.dp),
            tint = ThemeColors.iconTint
        )
    }
}

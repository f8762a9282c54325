/*
 * Composable that draws the ic_back drawable as a 16.dp icon tinted with ThemeColors.iconTint. Its
 * accessibility description is read from the provider's text533 string each time it composes.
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

internal class TeamIconLambda(
    private val s: TextProvider
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = s.text533,
            modifier = Modifier.size(16.dp),
            tint = ThemeColors.iconTint
        )
    }
}

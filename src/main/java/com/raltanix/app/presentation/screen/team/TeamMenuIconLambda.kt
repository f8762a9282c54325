/*
 * Composable that draws the ic_delete drawable as a 16.dp icon in ThemeColors.Danger, with its
 * accessibility description taken from the provider's text498 string. It uses the same drawable
 * and tint as the member-removal icon but is smaller.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.presentation.theme.ThemeColors
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.R

internal class TeamMenuIconLambda(
    private val s: TextProvider
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_delete),
            contentDescription = s.text498,
            modifier = Modifier.size(16.dp),
            tint = ThemeColors.Danger
        )
    }
}

/*
 * Composable that draws an 18.dp ic_delete icon tinted with ThemeColors.Danger. Its accessibility
 * description is a fixed Chinese prefix followed by the member's display name, so each such icon
 * is announced with the member it belongs to.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.presentation.theme.ThemeColors
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R

internal class RemoveMemberTitleLambda(
    val displayName: String
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_delete),
            contentDescription = "移出成员 $displayName",
            modifier = Modifier.size(18.dp),
            tint = ThemeColors.Danger
        )
    }
}

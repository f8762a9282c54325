/*
 * Two Row-scoped text button labels at 12 sp: a class that draws TeamScreenState's text400 in
 * ThemeColors.accentColor, and an extension function that draws TextProvider's buttonLabel() in
 * ThemeColors.Accent.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import app.text.TeamScreenState
import androidx.compose.runtime.Composable
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class TextButtonLabel(
    private val state: TeamScreenState
) : @androidx.compose.runtime.Composable (RowScope) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            state.text400,
            color = ThemeColors.accentColor,
            fontSize = 12.sp
        )
    }
}

@Composable
fun RowScope.TextButtonLabel(s: TextProvider) {
    Text(
        s.buttonLabel(),
        color = ThemeColors.Accent,
        fontSize = 12.sp
    )
}

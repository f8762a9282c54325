/*
 * Composable content lambda that shows TeamScreenState's text86 as default-styled Text, the same
 * string SheetSearchHint shows.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.Text
import app.text.TeamScreenState

internal class SheetTitleText(
    private val state: TeamScreenState
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        Text(
            state.text86
        )
    }
}

/*
 * Composable content lambda that renders the text86 string of a TeamScreenState as plain Text with
 * default styling.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.Text
import app.text.TeamScreenState

internal class SheetSearchHint(
    private val state: TeamScreenState
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        Text(
            state.text86
        )
    }
}

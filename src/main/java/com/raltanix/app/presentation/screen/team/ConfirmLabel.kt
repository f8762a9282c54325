/*
 * Composable content lambda that renders the text675 string of a TeamScreenState as a 13 sp Text,
 * for use as a label.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import app.text.TeamScreenState

class ConfirmLabel(
    private val state: TeamScreenState
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        Text(state.text675, fontSize = 13.sp)
    }
}

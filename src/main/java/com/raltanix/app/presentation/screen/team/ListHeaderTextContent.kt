/*
 * Draws a 16dp list icon in the primary theme color as a composable lambda object, with its label
 * taken from the screen's text state.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TeamScreenState

internal class ListHeaderTextContent(
    private val specimenState: TeamScreenState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The label comes from listIconDescription(), so screen readers announce the icon instead
        // of skipping it.
        Icon(painterResource(R.drawable.ic_list), specimenState.listIconDescription(), modifier = Modifier.size(16.dp), tint = ThemeColors.Primary)
    }
}

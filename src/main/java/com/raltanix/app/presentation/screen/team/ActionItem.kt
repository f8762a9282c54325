/*
 * Draws a full-width, horizontally padded button for a lazy list item; its click handler is built
 * by LoadNextTeamPage from the view model and team id, and its label comes from TeamButtonLabel.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider

@Composable
fun LazyItemScope.ActionItem(vm: TeamDashboardViewModel, teamId: Int, textProvider: TextProvider) {
  Button(
    onClick = LoadNextTeamPage(vm, teamId),
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
  ) { TeamButtonLabel(textProvider, vm) }
}

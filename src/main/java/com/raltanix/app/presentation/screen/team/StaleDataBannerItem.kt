/*
 * Shows a lazy list item with a warning-coloured line saying some data was not refreshed, followed
 * by the given error message, and a button below it whose label comes from TeamButtonTextContent.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
fun LazyItemScope.StaleDataBannerItem(errorMessage: String, vm: TeamDetailViewModel, teamId: Int, textProvider: TextProvider) {
  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = "部分数据未刷新：$errorMessage",
      color = ThemeColors.WarningText
    )
    // The click handler is whatever RetryJoinAction returns for this view model and team, and it
    // is built again on each composition.
    Button(
      onClick = RetryJoinAction(vm, teamId)
    ) { TeamButtonTextContent(textProvider) }
  }
}

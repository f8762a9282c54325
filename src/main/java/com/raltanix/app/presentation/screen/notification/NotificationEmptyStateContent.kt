/*
 * Draws one icon tinted with the theme's primary text color and padded by 18dp. Its content
 * description comes from the TextProvider held in the constructor, so the composable invoke can
 * read the localized label when it renders.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

private class NotificationEmptyStateContent(
  private val s: TextProvider
) {
  /** Render the themed icon with its localized content description. */
  @Composable
  operator fun invoke() {
    // The drawable is fixed, and the tint overrides the icon's own colors.
    Icon(
      painter = painterResource(id = R.drawable.ic_nav_settings),
      contentDescription = s.iconDescription,
      modifier = Modifier.padding(18.dp),
      tint = ThemeColors.primaryText
    )
  }
}

/*
 * Renders a single-line, ellipsized 14sp button caption from textProvider, written as a RowScope
 * extension so it can be invoked inside a button's row content.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

class ButtonLabel(private val textProvider: TextProvider) {

  @Composable
  operator fun RowScope.invoke() {
    // Fetched during composition rather than cached in the class.
    val label = textProvider.buttonText()
    Text(
      text = label,
      fontSize = 14.sp,
      color = ThemeColors.ButtonText,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }

}

package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

class RequiredLabelRenderer(
  private val textProvider: TextProvider
) {
  @Composable
  operator fun invoke() {
      // Shows the required-field label text from the text provider with an asterisk appended.
      Text(text = "${textProvider.requiredFieldLabel} *")
  }
}

/*
 * Shows the text-button label from the provider as plain Text, inside a RowScope such as a
 * button's content.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
internal fun RowScope.TextButtonLabelContent3(s: TextProvider) {
    Text(s.textButtonLabel())
}

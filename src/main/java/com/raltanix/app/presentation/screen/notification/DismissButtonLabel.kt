/*
 * Draws the cancel text of a dialog button in default styling, taken from the text provider.
 */
package com.raltanix.app.presentation.screen.notification

import app.text.TextProvider
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DismissButtonLabel(textProvider: TextProvider) {
    Text(textProvider.cancel())
}

/*
 * Supplies a button's row content: one Text with textProvider.text483() in default style, the same
 * as textButtonContent.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

fun plainTextButtonContent(
    textProvider: app.text.TextProvider
): @Composable (RowScope) -> Unit = {
    androidx.compose.material3.Text(text = textProvider.text483())
}

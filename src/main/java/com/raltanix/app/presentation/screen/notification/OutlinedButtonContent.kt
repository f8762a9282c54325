/*
 * Supplies a button's row content: one Text with textProvider.text446() at 14sp, using the default
 * text colour.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

fun outlinedButtonContent(
    textProvider: app.text.TextProvider
): @Composable (RowScope) -> Unit = {
    androidx.compose.material3.Text(
        text = textProvider.text446(),
        fontSize = 14.sp
    )
}

/*
 * Shows the button label text from the given TextProvider at 14 sp; as a RowScope extension it can
 * only be called inside a Row scope.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

@Composable
fun RowScope.SupportButtonLabel(s: TextProvider) {
    Text(
        text = s.buttonLabel,
        fontSize = 14.sp
    )
}

/*
 * Shows the given string as plain 14sp text with the default theme color and weight.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun ProfileLabelText(c: String) {
    Text(c, fontSize = 14.sp)
}

/*
 * Renders a fixed label string as 13sp Text when invoked, so it can fill any no-argument
 * composable slot.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class LabelTextContent(
    private val label: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = label, fontSize = 13.sp)
    }
}

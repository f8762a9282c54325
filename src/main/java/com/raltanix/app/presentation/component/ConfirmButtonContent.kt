/*
 * Holds a label and, invoked as a RowScope extension inside a composable row, draws it as one
 * Text.
 */
package com.raltanix.app.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ConfirmButtonContent(private val confirmLabel: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(confirmLabel)
    }
}

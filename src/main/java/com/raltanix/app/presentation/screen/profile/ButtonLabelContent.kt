package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

internal class ButtonLabelContent(private val s: TextProvider) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The RowScope argument is unused; the label is plain 12sp text.
        Text(
            text = s.actionButtonText(),
            fontSize = 12.sp
        )
    }
}

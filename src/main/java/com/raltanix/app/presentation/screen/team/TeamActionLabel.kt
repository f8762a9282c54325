/*
 * Composable label that renders the cancel string from the TextProvider, for use inside Row
 * content.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

class TeamActionLabel(private val s: TextProvider) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(s.cancel)
    }
}

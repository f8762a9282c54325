/*
 * Row content for a button that shows the text provider's cancel label as a single Text.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider
import kotlin.jvm.functions.Function1

class TeamTextButtonContent(private val s: TextProvider) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = s.cancel()
        )
    }
}

/*
 * Renders the text provider's textButtonLabel with default Text styling, leaving color and size to
 * the enclosing button.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

class TextButtonLabel5(private val screen: TextProvider) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(screen.textButtonLabel)
    }
}

/*
 * Content of a submit button that shows a small spinner while submitting and the submit label
 * otherwise. isSubmitting is a plain value captured when the object is created.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class SubmitButtonContent(
    private val isSubmitting: Boolean,
    private val s: TextProvider,
) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // A fixed Boolean cannot change in place, so an instance is needed per state to switch
        // views.
        if (isSubmitting) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = ThemeColors.buttonContent,
                strokeWidth = 2.dp)
        } else Text(s.submitLabel())
    }
}

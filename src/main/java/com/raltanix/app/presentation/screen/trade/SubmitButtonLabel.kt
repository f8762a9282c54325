/*
 * Content of the edit-confirm button that shows a 16dp spinner while editLoading is true and the
 * confirm label otherwise, both drawn in the button content color.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class SubmitButtonLabel(
    private val editLoading: MutableState<Boolean>,
    private val s: TextProvider,
) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // The state is read inside the composable, so the button recomposes itself when
        // editLoading changes, with no need for a new instance.
        if (editLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = ThemeColors.buttonContent,
                strokeWidth = 2.dp,
            )
        } else {
            // The text color is set here explicitly to match the spinner.
            Text(s.editConfirmLabel(), color = ThemeColors.buttonContent)
        }
    }
}

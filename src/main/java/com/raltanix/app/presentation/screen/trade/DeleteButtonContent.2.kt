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

/**
 * Delete button body that switches between a label and a spinner, driven by shared state.
 */
class DeleteButtonContent(private val isDeleting: MutableState<Boolean>, private val screen: TextProvider) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Shows a small spinner while the delete is in progress.
        if (isDeleting.value) {
            // The fixed 16dp size with a thin stroke keeps the spinner small inside the button.
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            Text(text = screen.deleteLabel, color = ThemeColors.danger)
        }
    }
}

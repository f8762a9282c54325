/*
 * Shows a modal dialog in one of two modes. When showFeedback is true, the dialog holds a
 * full-screen AppSnackbarHost, so messages from snackbarHostState appear above the dialog.
 * Otherwise it shows a rounded card with a spinner and progress text. The function never calls
 * showSnackbar itself; it only renders whatever the given host state is showing.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun showSnackbar(showFeedback: Boolean, snackbarHostState: SnackbarHostState) {
    // onDismissRequest does nothing, so neither a back press nor an outside tap closes the dialog.
    // It goes away only when the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = !showFeedback),
    ) {
        // Filling the whole dialog lets the snackbar host place its messages as it would on the
        // full screen, not inside a small card.
        if (showFeedback) {
            Box(Modifier.fillMaxSize()) {
                AppSnackbarHost(snackbarHostState)
            }
        } else {
            Surface(
                shape = RoundedCornerShape(16),
                color = ThemeColors.dialogSurface,
            ) {
                Row(
                    modifier =
                        Modifier.padding(horizontal = 24.dp, vertical = 18.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The spinner has no progress value, so it spins with no end while the dialog
                    // stays on screen.
                    CircularProgressIndicator(
                        strokeWidth = 3.dp,
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.size(22.dp),
                    )
                    Text(
                        text = "\u4fdd\u5b58\u4e2d...",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.ExtraBold,
                    )
                }
            }
        }
    }
}
